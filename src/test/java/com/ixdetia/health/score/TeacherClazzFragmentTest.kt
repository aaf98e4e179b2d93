/*
 * Helpers shared with the score, rank and Me tests, plus tests of the teacher's class tab.
 * storeTeacher places a teacher in UserManager. launchAsTeacher then runs the launcher and builds
 * MainActivity from the intent it starts. shownText searches the visible view tree for an exact
 * text. The tests open a student's sheet (the latest dialog), praise, open the detail activity and
 * switch classes, then repeat requests offline to check that TeacherModule's loading flag clears
 * and failures are toasted. Others host TeacherClazzFragment or TeachScoreFragment in a bare
 * FragmentActivity to cover an empty class, the sheet's texts, and a view that is destroyed and
 * recreated.
 */
package com.ixdetia.health.score

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixdetia.health.Backend
import com.ixdetia.health.MainActivity
import com.ixdetia.health.R
import com.ixdetia.health.core.SubmitWorkBean
import com.ixdetia.health.core.TodayWorkBean
import com.ixdetia.health.idleUntil
import com.ixdetia.health.launch
import com.ixdetia.health.nextActivity
import com.ixdetia.health.offline
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.bean.ClazzBean
import com.ixdetia.health.visibleTexts
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

internal fun clazz(grade: String, c: String) = ClazzBean().apply { this.grade = grade; clazz = c; school = "阳光小学" }

/** Stores the seed's teacher as a login would (with the classes the splash's getClazz reads). */
internal fun storeTeacher(vararg classes: String = arrayOf("1", "2")) {
    // The property is only read and its value discarded, so what matters is that it has been
    // accessed before the user is stored.
    Backend.server
    UserManager.user = UserInfo().apply {
        phoneNum = "13800000001"; role = "0"; name = "王老师"; school = "阳光小学"; schoolModel = "小学"
        // Every class is grade 3 of the same school, and the arguments give only the class
        // numbers.
        clazzs = classes.map { clazz("3", it) }
    }
}

/** Starts the app from its launcher with the teacher stored; the main screen it reaches, resumed. */
internal fun launchAsTeacher(vararg classes: String = arrayOf("1", "2")): ActivityController<MainActivity> {
    storeTeacher(*classes)
    launch()
    var intent: Intent? = null
    // The poll grabs the next activity the launcher starts, and stops once one has been started.
    idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
    // Building MainActivity from that intent passes on whatever the launcher put in it.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

/** The shown TextView under [root] whose text is [text]. */
internal fun shownText(root: View, text: String): TextView? {
    // A hidden view returns null at once, so text inside hidden subtrees is never matched.
    if (!root.isShown) return null
    if (root is TextView && root.text.toString() == text) return root
    // The search is depth-first, and the first match in child order is returned.
    if (root is ViewGroup) for (i in 0 until root.childCount) shownText(root.getChildAt(i), text)?.let { return it }
    return null
}

internal fun shownText(activity: Activity, text: String) = shownText(activity.window.decorView, text)

/**
 * !! fails the test if no dialog has been shown or it has no window.
 */
internal fun sheetView() = ShadowDialog.getLatestDialog().window!!.decorView

@RunWith(RobolectricTestRunner::class)
class TeacherClazzFragmentTest {

    @Test
    fun teacherSeesHerClassesStudentsAndAStudentsDetail() {
        val main = launchAsTeacher().get()
        assertTrue(idleUntil { shownText(main, "张小红") != null })
        assertTrue(visibleTexts(main).containsAll(listOf("三年级1班", "三年级2班", "李明", "刘洋")))
        // The check icon is looked up from the name's parent, that is, within the same row.
        fun finished(name: String) = (shownText(main, name)!!.parent as View).findViewById<View>(R.id.iv_avaotr_check).isShown
        assertTrue(finished("李明"))
        assertFalse(finished("张小红"))

        // pull to refresh asks again and keeps the list
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.smartrefreshlayout)
        refresh.autoRefresh()
        // After the refresh ends, the list must still be shown.
        assertTrue(idleUntil { !refresh.isRefreshing })
        assertTrue(shownText(main, "张小红") != null)

        (shownText(main, "张小红")!!.parent as View).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = sheetView()
        // The sheet must show the student's name and school, the laps label with its target, the
        // laps, time and speed of today.
        assertTrue(listOf("张小红", "阳光小学", "总圈数/100", "70", "3分钟30秒", "20").all { shownText(sheet, it) != null })

        // praise, then take it back: the icon follows the teacher's own praise
        val praise = sheet.findViewById<View>(R.id.iv_prise)
        // The sheet opens with the teacher's own praise unset for this student.
        assertFalse(praise.isSelected)
        praise.performClick()
        assertTrue(idleUntil { praise.isSelected })
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast())
        praise.performClick()
        assertTrue(idleUntil { !praise.isSelected })

        shownText(sheet, "查看详情")!!.performClick()
        val detail = nextActivity() as StudentScoreDetailActivity
        assertTrue(idleUntil { visibleTexts(detail).containsAll(listOf("张小红", "今天", "周数据", "月数据", "70")) })

        // a student with no exercise today gets no sheet
        (shownText(main, "三年级2班")!!.parent as View).performClick()
        assertTrue(idleUntil { shownText(main, "赵强") != null })
        (shownText(main, "赵强")!!.parent as View).performClick()
        // A student without today's record gets a toast instead of a sheet.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "学生还没有运动数据" })
    }

    @Test
    fun aClassWithoutStudentsShowsTheEmptyViewAndTheSheetShowsDashesWithoutToday() {
        storeTeacher("9")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TeacherClazzFragment.newInstance(clazz("3", "9"))
        // commitNow adds the fragment synchronously, so requireView works right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(idleUntil { fragment.requireView().findViewById<View>(R.id.view_empty).isShown })
        assertEquals(0, fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)

        val student = UserInfo().apply { name = "李明"; school = "阳光小学"; role = "3"; phoneNum = "13800000011" }
        fun texts(bean: SubmitWorkBean): List<String> {
            // Each call builds and shows a new dialog with initDialog for the given bean.
            val view = fragment.initDialog(bean, student).apply { show() }.window!!.decorView
            return listOf(R.id.tv_circle, R.id.tv_time, R.id.tv_speed, R.id.tv_label_circle)
                .map { view.findViewById<TextView>(it).text.toString() }
        }
        // Without todayBean the three values show dashes and the label has no target.
        assertEquals(listOf("--", "--", "--", "总圈数"), texts(SubmitWorkBean()))
        val today = TodayWorkBean().apply { lenght = 110; movement_time = 280; speed = 23; work_lenght = 100 }
        // 280 seconds is shown as 4分钟40秒, and work_lenght 100 is appended to the label as "/100".
        assertEquals(listOf("110", "4分钟40秒", "23", "总圈数/100"), texts(SubmitWorkBean().apply { todayBean = today }))
    }

    @Test
    fun failedRequestsEndTheLoadingAndAreToldToTheTeacher() {
        val main = launchAsTeacher().get()
        assertTrue(idleUntil { shownText(main, "张小红") != null })
        // TeacherModule is scoped to the activity passed, so the main screen and the detail each
        // have their own flag.
        fun loading(activity: FragmentActivity) = ViewModelProvider(activity)[TeacherModule::class.java].loadingData.value
        fun student(name: String) = (shownText(main, name)!!.parent as View)
        offline {
            // the class's students
            val refresh = main.findViewById<SmartRefreshLayout>(R.id.smartrefreshlayout)
            refresh.autoRefresh()
            assertTrue(idleUntil { !refresh.isRefreshing })
            assertEquals(false, loading(main))
            // a student's today and praise
            ShadowToast.reset()
            student("张小红").performClick()
            // Offline, the student's lookup fails and ends in the same toast as a student without
            // data.
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "学生还没有运动数据" })
            assertEquals(false, loading(main))
        }
        // Back online, the sheet opens so that praise and the detail can be tried offline.
        student("张小红").performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = sheetView()
        offline {
            // praising, and the detail's days
            sheet.findViewById<View>(R.id.iv_prise).performClick()
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "请求失败，请重试" })
            // The icon stays unselected when the praise request fails.
            assertFalse(sheet.findViewById<View>(R.id.iv_prise).isSelected)
            ShadowToast.reset()
            shownText(sheet, "查看详情")!!.performClick()
            val detail = nextActivity() as StudentScoreDetailActivity
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "请求失败，请重试" })
            assertEquals(false, loading(detail))
        }
    }

    @Test
    fun theTeacherScoreTabOutlivesItsViewBeingMadeAgain() {
        storeTeacher()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = TeachScoreFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Detaching and reattaching destroys and recreates the fragment's view on the same
        // instance, and the class list must load into the new view.
        host.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        host.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        assertTrue(idleUntil { shownText(host, "张小红") != null })
    }
}
