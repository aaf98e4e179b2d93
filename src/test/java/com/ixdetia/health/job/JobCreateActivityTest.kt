/*
 * Exercises JobCreateActivity, the teacher's homework form, in two ways: through the main screen's
 * centre button, and built on its own after storeTeacher. Submit becomes enabled only when a class
 * is picked in a dialog and a lap count is typed. Choosing the timed type also enables the
 * time-limit row. Published homework is read back from the replacement backend through
 * ScoreApiImpl and IJobApi, so the first test changes shared backend data and writes the seed
 * homework back at its end.
 */
package com.ixdetia.health.job

import android.view.View
import android.widget.TextView
import com.ixdetia.health.R
import com.ixdetia.health.core.ScoreApiImpl
import com.ixdetia.health.idleUntil
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.nextActivity
import com.ixdetia.health.score.launchAsTeacher
import com.ixdetia.health.pickInDialog
import com.ixdetia.health.score.storeTeacher
import com.ixdetia.health.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class JobCreateActivityTest {

    /**
     * Dates are formatted as yyyy/MM/dd, the form the job API takes. tomorrow is now plus
     * 86,400,000 ms (24 hours), so the republished homework spans one day, like the picked-day job
     * below that runs from the 15th to the 16th.
     */
    private val today = SimpleDateFormat("yyyy/MM/dd").format(Date())
    private val tomorrow = SimpleDateFormat("yyyy/MM/dd").format(Date(System.currentTimeMillis() + 86_400_000))

    @Test
    fun teacherPublishesTimedHomeworkThatHerClassSeesAsTodaysTask() {
        val main = launchAsTeacher().get()
        main.findViewById<View>(R.id.view_center).performClick()
        val job = nextActivity() as JobCreateActivity
        job.findViewById<View>(R.id.view_select_clazz).performClick()
        // Picks the second class in the teacher's list (index 0 is 三年级1班, as the next test shows),
        // whose student's task is read back below.
        pickInDialog(1)
        job.findViewById<View>(R.id.tv_job_type_limit).performClick()
        job.findViewById<View>(R.id.view_select_time_limit).performClick()
        // The third entry of the limit dialog reads 15分钟, and the backend stores it as 15 * 60 =
        // 900 seconds.
        pickInDialog(2)
        assertEquals("15分钟", job.findViewById<TextView>(R.id.tv_limit_time).text.toString())
        job.findViewById<TextView>(R.id.et_circle).text = "123"
        job.findViewById<View>(R.id.tv_submit).performClick()

        // The publish answer arrives asynchronously. idleUntil runs the looper until the form
        // finishes, and only then is the success toast checked.
        assertTrue(idleUntil { job.isFinishing })
        assertEquals("作业发布成功", ShadowToast.getTextOfLatestToast())
        // 赵强 is in 三年级2班: 123 laps within 15 minutes today
        val task = ScoreApiImpl.scoreApi.getTodayWork(today, "13800000013", "").blockingFirst().today_task!!
        // work_lenght is the 123 laps typed above, and work_movement_time is the limit in seconds.
        assertEquals(123, task.work_lenght)
        assertEquals(15 * 60, task.work_movement_time)

        // put the seed's homework of that class back on top for other tests
        NetServer.createServer(IJobApi::class.java).createJob("13800000001", 1, "150", 10, 0, today,
            tomorrow, "阳光小学", "3", "2", "").blockingFirst()
    }

    @Test
    fun submitNeedsAClassAndLapsAndTheLimitOnlyForTimedHomework() {
        // Even when built on its own, the form needs a stored teacher to fill its class dialog.
        storeTeacher()
        val job = Robolectric.buildActivity(JobCreateActivity::class.java).setup().get()
        val submit = job.findViewById<View>(R.id.tv_submit)
        val laps = job.findViewById<TextView>(R.id.et_circle)
        val limit = job.findViewById<View>(R.id.tv_limit_time)
        // Both start disabled: there is no class and no lap count yet, and the limit row stays off
        // until the timed type is chosen.
        assertFalse(submit.isEnabled)
        assertFalse(limit.isEnabled)
        laps.text = "50"
        // A lap count alone is not enough, because a class is also required.
        assertFalse(submit.isEnabled)
        job.findViewById<View>(R.id.view_select_clazz).performClick()
        pickInDialog(0)
        assertEquals("三年级1班", job.findViewById<TextView>(R.id.tv_clazz).text.toString())
        assertTrue(submit.isEnabled)
        // Clearing the laps disables submit again, so the check runs on every change, not just
        // once.
        laps.text = ""
        assertFalse(submit.isEnabled)

        job.findViewById<View>(R.id.tv_job_type_limit).performClick()
        assertTrue(limit.isEnabled)
        job.findViewById<View>(R.id.tv_job_type_normal).performClick()
        // Switching back to the normal type turns the limit row off again and marks the normal
        // type as selected.
        assertFalse(limit.isEnabled)
        assertTrue(job.findViewById<View>(R.id.tv_job_type_normal).isSelected)
    }

    @Test
    fun homeworkRunsFromThePickedDay() {
        storeTeacher()
        val job = Robolectric.buildActivity(JobCreateActivity::class.java).setup().get()
        job.findViewById<View>(R.id.view_select_clazz).performClick()
        pickInDialog(0)
        job.findViewById<TextView>(R.id.et_circle).text = "80"
        job.findViewById<View>(R.id.view_select_time).performClick()
        // Picks 15 January 2031. The month argument 1 shows as 01 in the field below.
        pickInDialog(2031, 1, 15)
        assertEquals("2031/01/15", job.findViewById<TextView>(R.id.tv_select_time).text.toString())
        job.findViewById<View>(R.id.tv_submit).performClick()

        assertTrue(idleUntil { job.isFinishing })
        // Reads the teacher's jobs for January 2031 from the replacement backend, taking the list
        // in class1.
        val published = NetServer.createServer(IJobApi::class.java).getJob("13800000001", "2031/01/01", "2031/01/31", "")
            .blockingFirst().class1!!
        // Exactly one job was published that month, and a job picked for the 15th runs to the
        // 16th.
        assertEquals(listOf("2031/01/15" to "2031/01/16"), published.map { it.start_date to it.end_date })
    }
}
