package com.ixdetia.health.me

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixdetia.health.Backend
import com.ixdetia.health.MainActivity
import com.ixdetia.health.R
import com.ixdetia.health.followActivities
import com.ixdetia.health.idleUntil
import com.ixdetia.health.launch
import com.ixdetia.health.me.MeSteps.freshStudent
import com.ixdetia.health.me.MeSteps.signIn
import com.ixdetia.health.me.MeSteps.started
import com.ixdetia.health.me.MeSteps.tap
import com.ixdetia.health.me.MeSteps.textView
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.userinfo.IUserApi
import com.ixdetia.health.userinfo.SettingActivity
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.friends.FriendsActivity
import com.ixdetia.health.utils.Utils
import com.ixdetia.health.zxing.ScanCaptureActivity1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Steps of a student's session shared by this tests. */
object MeSteps {
    /** Stores the seed account as a login would leave it (the replacement's getusermsg answer). */
    fun signIn(phone: String): UserInfo {
        Backend.server
        return NetServer.createServer(IUserApi::class.java).getUserInfo(phone, "").blockingFirst()
            .also { UserManager.user = it }
    }

    /** A new sub-account of the seed parent (a student nobody else's tests know), signed in. */
    fun freshStudent(name: String): String {
        signIn("13800000021")
        var phone: String? = null
        UserInfoViewModel().addUserInfo(UserInfo().apply {
            phoneNum = "13800000021"; role = "2"; school = "阳光小学"; grade = "1"; clazz = "2"; this.name = name; studentnumber = "1"
        }) { phone = it.phonenum }
        assertTrue(idleUntil { phone != null })
        signIn(phone!!)
        return phone!!
    }

    /** Taps the view and runs the main looper a little. */
    fun tap(view: View) {
        assertTrue("$view is not enabled", view.isEnabled)
        view.performClick()
        idleUntil(1) { false }
    }

    /** The shown view with that text under root (a row, a dialog button). */
    fun textView(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }


    /** The class of the activity the app asked to start, consumed. */
    fun started(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
}

@RunWith(RobolectricTestRunner::class)
class MeForStudentFragmentTest {

    @Test
    fun meTabShowsTheStudentAndTheMonthTotalsAndOpensEveryMenuRow() {
        signIn("13800000011")
        val main = followActivities(launch()) as MainActivity
        tap(main.findViewById(R.id.view_me))
        val me = (main as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<MeForStudentFragment>().single().requireView()
        fun text(id: Int) = me.findViewById<TextView>(id).text.toString()
        assertEquals("李明", text(R.id.tv_name))
        assertEquals("男 | 阳光小学 | 三年级 | 1班", text(R.id.tv_detail))

        // the seed's records of this student (days from today, laps, seconds, speed) within this month
        val today = LocalDate.now()
        val recs = listOf(
            listOf(0, 60, 150, 24), listOf(0, 50, 130, 23), listOf(0, 30, 90, 20), listOf(-1, 90, 240, 22),
            listOf(-3, 125, 330, 23), listOf(-5, 70, 200, 21), listOf(-9, 95, 260, 22)
        ).filter { today.plusDays(it[0].toLong()).month == today.month }
        idleUntil { text(R.id.tv_total_circle) == recs.sumOf { it[1] }.toString() }
        assertEquals(recs.sumOf { it[1] }.toString(), text(R.id.tv_total_circle))
        assertEquals(Utils.formatTime(recs.sumOf { it[2] }), text(R.id.tv_total_time))
        assertEquals(String.format("%.1f/分钟", recs.map { it[3] }.average()), text(R.id.tv_total_speed))
        assertTrue(text(R.id.tv_total_job_rate).endsWith("%"))

        started()
        mapOf(
            R.id.iv_change_user to ChangeUserActivity::class, R.id.view_modify to EditInfo2StudentActivity::class,
            R.id.view_binding to ScanCaptureActivity1::class, R.id.view_friend_cycle to FriendsActivity::class,
            R.id.view_setting to SettingActivity::class, R.id.view_feedback to FeedbackActivity::class
        ).forEach { (row, screen) ->
            tap(me.findViewById(row))
            assertEquals(screen.java.name, started())
        }
    }
}
