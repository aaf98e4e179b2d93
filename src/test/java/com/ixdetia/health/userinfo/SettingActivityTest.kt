/*
 * Checks the settings screen for a signed-in account. It covers the version label, update check
 * and logout, and a password reset through the same forget, code and reset pages as login. It also
 * covers version comparison in UpdateUtils, and that failed or unreadable update checks hand no
 * error to RxJava's global handler. signIn, tap and started come from MeSteps. page searches the
 * activity's fragments and all their children for the single page of a type.
 */
package com.ixdetia.health.userinfo

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixdetia.health.Backend
import com.ixdetia.health.R
import com.ixdetia.health.idleUntil
import com.ixdetia.health.me.MeSteps.signIn
import com.ixdetia.health.me.MeSteps.started
import com.ixdetia.health.me.MeSteps.tap
import com.ixdetia.health.offline
import com.ixdetia.health.userinfo.ui.ForgetPwdFragment
import com.ixdetia.health.userinfo.ui.PhoneCodeFragment
import com.ixdetia.health.userinfo.ui.ResetPwdFragment
import com.ixdetia.health.userinfo.update.UpdateUtils
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Lists fragments depth first, each followed by its children's, so nested pages are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified F : Fragment> SettingActivity.page() =
        all(supportFragmentManager).filterIsInstance<F>().single().requireView()

    @Test
    fun showsTheVersionChecksForUpdatesAndLogsOut() {
        signIn("13800000012")
        val screen = open()
        assertEquals("1.0.0", screen.findViewById<TextView>(R.id.tv_version).text.toString())
        tap(screen.findViewById(R.id.view_update))
        // With no newer version available, the check reports that the app is current.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "您当前已经是最新版本" })

        tap(screen.findViewById(R.id.tv_logout))
        // Logout clears the stored user, finishes settings and starts LoginActivity.
        assertNull(UserManager.user)
        assertTrue(screen.isFinishing)
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun resetsThePasswordOfTheSignedInPhone() {
        val phone = "13800000021"
        signIn(phone)
        val screen = open()
        tap(screen.findViewById(R.id.view_forget_pwd))
        val forget = screen.page<ForgetPwdFragment>()
        forget.findViewById<EditText>(R.id.et_phone).setText(phone)
        tap(forget.findViewById(R.id.tv_submit))
        // Waiting for the code-sent toast ensures the request was answered before lastCode is read
        // for this phone.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" })

        val code = screen.page<PhoneCodeFragment>()
        code.findViewById<EditText>(R.id.et_code).setText(Backend.server.lastCode(phone))
        tap(code.findViewById(R.id.tv_submit))
        val reset = screen.page<ResetPwdFragment>()
        // the seed's password again, so that other tests still sign in with it
        reset.findViewById<EditText>(R.id.et_pwd).setText("123456")
        reset.findViewById<EditText>(R.id.et_pwd1).setText("123456")
        tap(reset.findViewById(R.id.tv_submit))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "修改密码成功" })
    }

    @Test
    fun anUpdateIsOfferedOnlyForAHigherVersion() {
        // compareTo is true only when the second version is higher, comparing part by part as
        // numbers. 10 beats 9, so 1.10 is newer than 1.9, while 1.2 against 1.2.0 and 2.0.0
        // against 1.9.9 are not updates.
        assertTrue(UpdateUtils.compareTo("1.0.0", "1.0.1"))
        assertTrue(UpdateUtils.compareTo("1.9", "1.10"))
        assertFalse(UpdateUtils.compareTo("1.2", "1.2.0"))
        assertFalse(UpdateUtils.compareTo("2.0.0", "1.9.9"))
    }

    @Test
    fun aFailedOrUnreadableUpdateCheckLeavesNoErrorUnhandled() {
        val unhandled = CopyOnWriteArrayList<Throwable>()
        // Errors no subscriber handles are collected here, and both checks below must leave the
        // list empty.
        RxJavaPlugins.setErrorHandler { unhandled.add(it) }
        offline {
            UpdateUtils.checkUpdate(true)
            assertFalse(idleUntil(2) { unhandled.isNotEmpty() })
        }
        val app = RuntimeEnvironment.getApplication()
        // A version name with a non-numeric part is set on the package, so the second check runs
        // with a version it can't compare as numbers.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0-beta"
        UpdateUtils.checkUpdate(true)
        assertFalse(idleUntil(2) { unhandled.isNotEmpty() })
    }
}
