/*
 * Robolectric tests of the main screen. MainScreen opens the activity for a stored user, and the
 * AppDriver helpers run the looper while the stub backend answers. Tests share process-wide state:
 * StudentStore's live data, the default EventBus, the latest toast and the stub server's seeded
 * data. That is why they reset or restore these around each check.
 */
package com.ixdetia.health

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.ixdetia.health.MainScreen.click
import com.ixdetia.health.common.dialog.CommonDialog
import com.ixdetia.health.core.SubmitWorkBean
import com.ixdetia.health.event.RefreshData
import com.ixdetia.health.score.student.StudentStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Reads the resource id that the centre tab's drawable was created from, so icons are compared
     * by R.drawable id rather than by pixels.
     */
    private fun centreIcon(main: MainActivity) = shadowOf(main.findViewById<ImageView>(R.id.iv_center).drawable).createdFromResId

    @Test
    fun storedTeacherOpensMainWithTheUploadCentre() {
        // A stored user with these arguments shows the upload icon in the centre tab, while
        // student12 below shows the search icon.
        val main = MainScreen.open(MainScreen.user("13800000001", "0", "王老师"))
        assertEquals(R.drawable.icon_tab_upload, centreIcon(main))
    }

    @Test
    fun tabsSwitchPagesAndHighlightOnlyTheActiveOne() {
        val main = MainScreen.open(MainScreen.student12)
        assertEquals(R.drawable.icon_tab_center_search, centreIcon(main))
        val tabs = listOf(R.id.view_score, R.id.view_rank, R.id.view_teach, R.id.view_me)
        val marks = listOf(R.id.tv_score to R.id.iv_score, R.id.tv_rank to R.id.iv_rank,
            R.id.tv_teach to R.id.iv_teach, R.id.tv_me to R.id.iv_me)
        // The order 1, 2, 3, 0 ensures every step leaves a different page, and the last step shows
        // that page 0 can be reached again.
        for (index in listOf(1, 2, 3, 0)) {
            main.click(tabs[index])
            assertEquals(index, main.findViewById<ViewPager2>(R.id.viewpager).currentItem)
            // The tab texts and icons are found among the view pager's siblings, so this relies on
            // the bar sharing the pager's parent.
            val bar = (main.findViewById<ViewPager2>(R.id.viewpager).parent as ViewGroup).children.toList()
            // For index 2, only tv_teach and iv_teach may be selected.
            marks.forEachIndexed { i, (tv, iv) ->
                assertEquals(i == index, bar.first { it.id == tv }.isSelected)
                assertEquals(i == index, bar.first { it.id == iv }.isSelected)
            }
        }
    }

    @Test
    fun backOnceToastsAndTwiceWithinThreeSecondsExits() {
        val main = MainScreen.open(MainScreen.student12)
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // Each press runs inside exitStatus, so its result is the exit code, or null when the app
        // stayed open.
        val back = { exitStatus { main.onKeyDown(KeyEvent.KEYCODE_BACK, event) } }
        assertEquals(null, back())
        assertEquals("再返回一次退出app", ShadowToast.getTextOfLatestToast())
        Thread.sleep(3000) // the activity reads the wall clock
        // Clearing the toast ensures the next assertion sees a new toast rather than the first
        // one.
        ShadowToast.reset()
        assertEquals(null, back())
        assertEquals("再返回一次退出app", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // This third press comes within three seconds of the second, so it exits with status 0 and
        // finishes the activity.
        assertEquals(0, back())
        assertTrue(main.isFinishing)
    }

    /** The status the block exits the JVM with (the exit itself is stopped), or null. */
    private fun exitStatus(block: () -> Unit): Int? {
        var status: Int? = null
        // Every permission is allowed, so that only System.exit is stopped and the manager can be
        // set back to null.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            // The manager is removed in finally, so a failing block does not leave exits blocked
            // for later tests.
            System.setSecurityManager(null)
        }
        return status
    }

    /**
     * Counts RefreshData posts; it is registered only around the tap, so events from opening the
     * screen are not counted.
     */
    class RefreshCounter {
        var count = 0
        @Subscribe
        fun on(event: RefreshData) { count++ }
    }

    @Test
    fun studentCentreSyncsTheMonthAndTodayAndPostsRefresh() {
        val main = MainScreen.open(MainScreen.student12)
        // Waiting for the first load ensures it cannot overwrite the empty data set on the next
        // line.
        idleUntil { StudentStore.studentLiveDate.value?.todayBean != null }
        // With empty data in place, the values checked below can only come from the sync.
        StudentStore.setStudentDate(SubmitWorkBean())
        val counter = RefreshCounter()
        EventBus.getDefault().register(counter)
        ShadowToast.reset()
        main.click(R.id.view_center)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "同步数据完成" })
        EventBus.getDefault().unregister(counter)
        // A single sync must post exactly one refresh.
        assertEquals(1, counter.count)
        val synced = StudentStore.studentLiveDate.value!!
        // These expected values must match the data the stub server is seeded with.
        assertEquals(70, synced.todayBean!!.lenght)
        assertEquals(100, synced.todayBean!!.work_lenght)
        assertTrue(synced.homeWorkCompletion!!.any { it.cylinder_number == 70 })
    }

    @Test
    fun updateDialogShowsFiveSecondsAfterMainOnlyForANewerVersion() {
        fun upgradeDialog(): CommonDialog? {
            // idleFor advances the looper clock past the five-second delay; the real-time wait
            // that follows gives the version request time to be answered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            idleUntil(2) { false }
            return ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog>().lastOrNull()
        }
        MainScreen.open(MainScreen.student12)
        // The seeded version is not newer than the app's, so no dialog appears.
        assertEquals(null, upgradeDialog())

        // These names must match the stub server's private fields, or the lookup throws
        // NoSuchFieldException.
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(Backend.server)
        val update = store.javaClass.getDeclaredField("update").apply { isAccessible = true }.get(store)
        val ver = update.javaClass.getDeclaredField("ver").apply { isAccessible = true }
        val seeded = ver.get(update)
        synchronized(store) { ver.set(update, "1.0.1") }
        try {
            MainScreen.open(MainScreen.student12)
            val dialog = upgradeDialog()!!
            assertEquals("您有新的版本 1.0.1 可以升级", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        } finally {
            // The server is started once per JVM, so the seeded version is put back for the other
            // tests.
            synchronized(store) { ver.set(update, seeded) }
        }
    }
}
