/*
 * Robolectric tests of the teacher's Me tab. openMe taps the Me entry on a launched main screen
 * and waits until the one MeForTeacherFragment's view is shown. The first test uses it to check
 * the header, then follows the homework, feedback and settings entries through nextActivity.
 * Homework rows are read from the list's BaseQuickAdapter data and waited on with idleUntil,
 * because they arrive asynchronously. The second test stores the teacher without launching and
 * starts the homework list offline, to check that a failed request dismisses the loading dialog.
 */
package com.ixdetia.health.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixdetia.health.MainActivity
import com.ixdetia.health.R
import com.ixdetia.health.idleUntil
import com.ixdetia.health.nextActivity
import com.ixdetia.health.offline
import com.ixdetia.health.score.launchAsTeacher
import com.ixdetia.health.score.storeTeacher
import com.ixdetia.health.userinfo.JobBean
import com.ixdetia.health.userinfo.SettingActivity
import com.ixdetia.health.userinfo.TeacherJobActivity
import com.ixdetia.health.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** The teacher's Me page, shown. */
internal fun openMe(main: MainActivity): View {
    main.findViewById<View>(R.id.view_me).performClick()
    // single() fails the test unless the tab holds exactly one such fragment, and requireView
    // throws if its view has not been created yet.
    val me = main.supportFragmentManager.fragments.filterIsInstance<MeForTeacherFragment>().single().requireView()
    // The fragment can exist before it is visible, so waiting on isShown keeps the clicks below
    // from landing on a hidden view.
    idleUntil { me.isShown }
    return me
}

@RunWith(RobolectricTestRunner::class)
class MeForTeacherFragmentTest {

    @Test
    fun teacherSeesHerHeaderHomeworkOfTheMonthAndOpensFeedbackAndSettings() {
        val me = openMe(launchAsTeacher().get())
        assertEquals("王老师", me.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("女 | 阳光小学", me.findViewById<TextView>(R.id.tv_detail).text.toString())

        me.findViewById<View>(R.id.view_job_list).performClick()
        val jobs = nextActivity() as TeacherJobActivity
        val fmt = SimpleDateFormat("yyyy/MM/dd")
        // 86_400_000 ms is one day, so a homework spanning today is expected as today's date, " -
        // ", then tomorrow's date, both in yyyy/MM/dd in the device's default time zone.
        val today = fmt.format(Date()) + " - " + fmt.format(Date(System.currentTimeMillis() + 86_400_000))
        // the seed's homework of today: 100 laps for 三年级1班, 150 within 10 minutes for 三年级2班
        @Suppress("UNCHECKED_CAST")
        val rows = jobs.findViewById<RecyclerView>(R.id.recyclerview).adapter as BaseQuickAdapter<JobBean, *>
        // The idleUntil result is asserted, so a list that never loads fails here rather than in
        // the containsAll below.
        assertTrue(idleUntil { rows.data.isNotEmpty() })
        val shown = rows.data.map { "${it.jobName} ${it.jobTime} ${it.jobCount}" }
        assertTrue(shown.containsAll(listOf("基础训练 $today 100", "10分钟限时 $today 150")))
        // The date range must also reach a visible text on screen, not only the adapter data.
        assertTrue(visibleTexts(jobs).contains(today))

        me.findViewById<View>(R.id.view_feedback).performClick()
        assertTrue(nextActivity() is FeedbackActivity)
        me.findViewById<View>(R.id.view_setting).performClick()
        assertTrue(nextActivity() is SettingActivity)
    }

    @Test
    fun aFailedHomeworkListEndsTheLoading() {
        storeTeacher()
        offline {
            Robolectric.buildActivity(TeacherJobActivity::class.java).setup()
            // The latest dialog is the loading dialog shown when the activity starts its request,
            // and the test passes once the failed request has dismissed it.
            assertTrue(idleUntil { !ShadowDialog.getLatestDialog().isShowing })
        }
    }
}
