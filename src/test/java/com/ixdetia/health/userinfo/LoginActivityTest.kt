/*
 * Walks the login activity through its fragments under Robolectric against the backend: code
 * login, password login, password reset, the policy page, role choice and the first student and
 * teacher profiles. Each test starts from a newly built LoginActivity with no stored user. It
 * finds the page on top with shown or waitFor, types into and taps its views, then checks toasts,
 * the UserManager user, the data the server now holds, or that MainActivity started and login
 * finished. Codes are read back from the server with lastCode, so no test needs a fixed code.
 */
package com.ixdetia.health.userinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.InputType
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdetia.health.Backend
import com.ixdetia.health.MainActivity
import com.ixdetia.health.R
import com.ixdetia.health.idleUntil
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.nextActivity
import com.ixdetia.health.offline
import com.ixdetia.health.pickInDialog
import com.ixdetia.health.uncaughtDuring
import com.ixdetia.health.userinfo.ui.ForgetPwdFragment
import com.ixdetia.health.userinfo.ui.LoginFragment
import com.ixdetia.health.userinfo.ui.PhoneCodeFragment
import com.ixdetia.health.userinfo.ui.PhoneLoginFragment
import com.ixdetia.health.userinfo.ui.ResetPwdFragment
import com.ixdetia.health.userinfo.ui.SelectRoleFragment
import com.ixdetia.health.userinfo.ui.StudentInfoFragment
import com.ixdetia.health.userinfo.ui.TeacherInfoFragment
import com.ixdetia.health.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var activity: LoginActivity

    @Before
    fun openLogin() {
        // Reading Backend.server initialises its object before the activity is built and sends its
        // first request.
        Backend.server
        // Clearing the user makes every test start signed out, whatever an earlier test stored.
        UserManager.user = null
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /** The shown fragment of that type, wherever it was added. */
    private inline fun <reified T : Fragment> shown(): T? = shown(T::class.java)

    /**
     * Searches depth first and newest first. Child managers are checked before their fragment and
     * each list is reversed, so a nested or later-added page wins over one beneath it. Only
     * fragments that are added and have a view count, so removed or viewless pages are passed
     * over.
     */
    private fun <T : Fragment> shown(type: Class<T>): T? {
        fun search(manager: FragmentManager): T? {
            for (fragment in manager.fragments.reversed()) {
                search(fragment.childFragmentManager)?.let { return it }
                if (type.isInstance(fragment) && fragment.isAdded && fragment.view != null) return type.cast(fragment)
            }
            return null
        }
        return search(activity.supportFragmentManager)
    }

    /**
     * If no such page appears while idleUntil runs, the test fails with the fragment's simple
     * class name as the message.
     */
    private inline fun <reified T : Fragment> waitFor(): T {
        assertTrue(T::class.java.simpleName, idleUntil { shown<T>() != null })
        return shown<T>()!!
    }

    /**
     * These helpers look views up in the fragment's own view, so they throw if it has none yet.
     * Call them on a fragment obtained from waitFor or shown.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
    private fun Fragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.enabled(id: Int) = requireView().findViewById<View>(id).isEnabled

    /** Asks a code for the phone and types it into the code form it opens. */
    private fun codeTypedIn(phone: String): PhoneCodeFragment {
        val form = waitFor<PhoneLoginFragment>()
        form.type(R.id.et_phone, phone)
        form.tap(R.id.tv_submit)
        val codeForm = waitFor<PhoneCodeFragment>()
        // The code is whatever the server last issued for this phone, so the form always gets a
        // valid one.
        codeForm.type(R.id.et_code, Backend.server.lastCode(phone))
        return codeForm
    }

    private fun loginByCode(phone: String) {
        codeTypedIn(phone).tap(R.id.tv_submit)
    }

    /** Logs a new phone in, picks the role image and returns the profile form it opens. */
    private inline fun <reified T : Fragment> profileForm(phone: String, roleImage: Int): T {
        loginByCode(phone)
        val roles = waitFor<SelectRoleFragment>()
        roles.tap(roleImage)
        roles.tap(R.id.tv_submit)
        val form = waitFor<T>()
        form.tap(R.id.et_school_type)
        pickInDialog(1)
        form.type(R.id.et_school, "阳光小学")
        return form
    }

    private fun assertMainOpened() {
        // Login finishing itself is the sign that the success path ran, and the next started
        // activity must then be MainActivity.
        assertTrue(idleUntil { activity.isFinishing })
        assertTrue(nextActivity() is MainActivity)
    }

    @Test
    fun loginByCodeStoresTheAccountOpensMainAndClosesLogin() {
        val form = waitFor<PhoneLoginFragment>()
        form.type(R.id.et_phone, "13800000011")
        form.tap(R.id.tv_submit)
        val codeForm = waitFor<PhoneCodeFragment>()
        val resend = codeForm.requireView().findViewById<TextView>(R.id.tv_resend)
        // Right after a code is sent, the resend link is disabled.
        assertFalse(resend.isEnabled)
        val firstCode = Backend.server.lastCode("13800000011")

        resend.performClick()
        // After the resend tap, either a code different from firstCode or a second toast shows
        // that the tap was handled.
        assertTrue(idleUntil { Backend.server.lastCode("13800000011") != firstCode || ShadowToast.shownToastCount() > 1 })
        // Text starting with the countdown prefix shows that the timer is running.
        assertTrue(resend.text.startsWith("重新获取（"))
        codeForm.type(R.id.et_code, Backend.server.lastCode("13800000011"))
        codeForm.tap(R.id.tv_submit)

        assertMainOpened()
        // Code login stores the account the server holds for this phone, and the test checks its
        // name.
        assertEquals("李明", UserManager.user?.name)
    }

    @Test
    fun codeLoginBranchesOnTheServersStatus() {
        // "1": a phone the server does not know goes to role selection.
        loginByCode("13900000101")
        waitFor<SelectRoleFragment>()
        // No user is stored until a profile is saved.
        assertNull(UserManager.user)

        // Any other status: the remarks show and the form stays.
        val codeForm = shown<PhoneCodeFragment>()!!
        // Chooses a code that can't match: if the last issued code is 0000 it types 1111, and
        // otherwise 0000. So the submit always gets the server's wrong-code status.
        codeForm.type(R.id.et_code, if (Backend.server.lastCode("13900000101") == "0000") "1111" else "0000")
        codeForm.tap(R.id.tv_submit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aFailedCodeLoginSaysSoAndEndsTheLoading() {
        // Inside offline the submit must fail with the request-failed toast. Afterwards the
        // loading dialog must be dismissed and login must stay open.
        val codeForm = codeTypedIn("13800000011")
        offline {
            codeForm.tap(R.id.tv_submit)
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "请求失败，请重试" })
        }
        assertTrue(idleUntil { !ShadowDialog.getLatestDialog().isShowing })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loginByPasswordShowsRemarksForAWrongPasswordThenLogsIn() {
        // The password link replaces the code form with the password form.
        waitFor<PhoneLoginFragment>().tap(R.id.tv_pwd_login)
        val form = waitFor<LoginFragment>()
        form.type(R.id.et_phone, "13800000012")
        form.type(R.id.et_pwd, "654321")
        form.tap(R.id.tv_submit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" })
        assertNull(UserManager.user)

        val password = form.requireView().findViewById<EditText>(R.id.et_pwd)
        // Each eye tap toggles the input type between visible password and hidden password, so two
        // taps restore the hidden state.
        form.tap(R.id.iv_pwd_eye)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)
        form.tap(R.id.iv_pwd_eye)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)

        // This phone's seeded password logs in, and the stored user must carry the phone.
        form.type(R.id.et_pwd, "123456")
        form.tap(R.id.tv_submit)
        assertMainOpened()
        assertEquals("13800000012", UserManager.user?.phoneNum)
    }

    @Test
    fun forgotPasswordResetsItAndTheNewOneLogsIn() {
        waitFor<PhoneLoginFragment>().tap(R.id.tv_pwd_login)
        waitFor<LoginFragment>().tap(R.id.tv_forget_pwd)
        val forget = waitFor<ForgetPwdFragment>()
        forget.type(R.id.et_phone, "13800000014")
        forget.tap(R.id.tv_submit)
        val codeForm = waitFor<PhoneCodeFragment>()
        codeForm.type(R.id.et_code, Backend.server.lastCode("13800000014"))
        codeForm.tap(R.id.tv_submit)
        val reset = waitFor<ResetPwdFragment>()
        reset.type(R.id.et_pwd, "abc4567")
        reset.type(R.id.et_pwd1, "abc4567")
        reset.tap(R.id.tv_submit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "修改密码成功" })
        // A successful reset removes both the forget and reset pages, leaving the password form
        // beneath them. The new password must then log in there.
        assertTrue(idleUntil { shown<ForgetPwdFragment>() == null && shown<ResetPwdFragment>() == null })

        val form = shown<LoginFragment>()!!
        form.type(R.id.et_phone, "13800000014")
        form.type(R.id.et_pwd, "abc4567")
        form.tap(R.id.tv_submit)
        assertMainOpened()
    }

    @Test
    fun agreementAndPrivacyOpenTheBundledPage() {
        // The privacy link starts PolicyActivity, whose WebView loads the page from the app's
        // assets. The asset is also read directly to check that it holds the policy heading.
        waitFor<PhoneLoginFragment>().tap(R.id.tv_privacy)
        val policy = nextActivity() as PolicyActivity
        val page = policy.findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/hidden_policy.html", shadowOf(page).lastLoadedUrl)
        assertTrue(policy.assets.open("hidden_policy.html").reader().readText().contains("隐私政策"))
    }

    @Test
    fun firstStudentProfileIsSavedAndOpensMain() {
        // iv_student_female is the image for role 2, as eachRoleImageGivesItsRoleCode checks.
        val form = profileForm<StudentInfoFragment>("13900000102", R.id.iv_student_female)
        form.type(R.id.et_name, "新同学")
        form.tap(R.id.et_grade)
        pickInDialog(2, 0)
        // Submit stays disabled until the student number is typed, so the other fields alone are
        // not enough.
        assertFalse(form.enabled(R.id.tv_submit))
        form.type(R.id.et_student_num, "2024001")
        form.tap(R.id.tv_submit)

        assertMainOpened()
        assertEquals("新同学", UserManager.user?.name)
        val saved = NetServer.createServer(IUserApi::class.java).getUserInfo("13900000102", "").blockingFirst()
        // The profile is read back from the server. Role 2 comes from the image. The grade dialog
        // picks are zero-based, so picks 2 and 0 are stored as grade 3 and class 1. The school
        // model comes from the pick in profileForm.
        assertEquals(listOf("2", "阳光小学", "3", "1", "小学"), listOf(saved.role, saved.school, saved.grade, saved.clazz, saved.schoolModel))
    }

    @Test
    fun firstTeacherProfileBindsItsClasses() {
        val form = profileForm<TeacherInfoFragment>("13900000103", R.id.iv_teacher_male)
        form.type(R.id.et_name, "赵老师")
        form.tap(R.id.et_grade)
        // Picks 4 and 1 become grade 5 and class 2, the only pair read back below.
        pickInDialog(4, 1)
        form.tap(R.id.tv_submit)

        assertMainOpened()
        assertTrue(UserManager.user!!.isTeacher())
        val classes = NetServer.createServer(IUserApi::class.java).getGrade("13900000103", "").blockingFirst()
        assertEquals(listOf("5" to "2"), classes.data!!.map { it.grade to it.clazz })
    }

    @Test
    fun anAvatarPickedOnTheFirstProfileIsThatPhonesAlsoWhenTheFormIsLeft() {
        val form = profileForm<StudentInfoFragment>("13900000106", R.id.iv_student_male)
        val png = File(form.requireContext().cacheDir, "face.png")
        // A 30 by 20 PNG in the cache directory is passed to the form as the picker's result, with
        // request code 233 and the file under the path extra.
        png.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(listOf<Throwable>(), uncaughtDuring {
            form.onActivityResult(233, Activity.RESULT_OK, Intent().putExtra("path", png.path))
            // The form is removed right after the result, while its upload may still be running.
            // uncaughtDuring must record no throwable, and the avatar URL for that phone must come
            // to answer 200.
            form.parentFragmentManager.beginTransaction().remove(form).commitNow() // left during the upload
            val face = URL(Utils.getSelfAvatorUrl(UserInfo().apply { phoneNum = "13900000106" }))
            assertTrue(idleUntil { (face.openConnection() as HttpURLConnection).responseCode == 200 })
        })
    }

    @Test
    fun theTeacherFormFollowsTheSchoolTypePickedLast() {
        // A grade row added under the first school type must not be bound once the type changes.
        // After picking the other type and grade pick 1, 0, only grade 2, class 1 is saved.
        val form = profileForm<TeacherInfoFragment>("13900000105", R.id.iv_teacher_female)
        form.type(R.id.et_name, "钱老师")
        form.tap(R.id.tv_add_grade)
        val rows = form.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(idleUntil { rows.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.et_grade).performClick()
        pickInDialog(5, 0) // 六年级1班 of 小学
        form.tap(R.id.et_school_type)
        pickInDialog(2) // 初中
        form.tap(R.id.et_grade)
        pickInDialog(1, 0)
        assertEquals("初二1班", form.requireView().findViewById<EditText>(R.id.et_grade).text.toString())
        form.tap(R.id.tv_submit)

        assertMainOpened()
        val classes = NetServer.createServer(IUserApi::class.java).getGrade("13900000105", "").blockingFirst()
        assertEquals(listOf("2" to "1"), classes.data!!.map { it.grade to it.clazz })
    }

    @Test
    fun formsEnableOnlyWithValidLengthsAndMatchingPasswords() {
        // A phone passes with 11 digits, as here; the 10- and 12-digit ones fail.
        assertTrue(Utils.checkPhone("13800000011"))
        assertFalse(Utils.checkPhone("1380000001"))
        assertFalse(Utils.checkPhone("138000000111"))

        waitFor<PhoneLoginFragment>().tap(R.id.tv_pwd_login)
        val login = waitFor<LoginFragment>()
        login.type(R.id.et_phone, "13800000011")
        login.type(R.id.et_pwd, "12345")
        // Five password characters keep submit disabled, and six enable it.
        assertFalse(login.enabled(R.id.tv_submit))
        login.type(R.id.et_pwd, "123456")
        assertTrue(login.enabled(R.id.tv_submit))

        login.tap(R.id.tv_forget_pwd)
        val forget = waitFor<ForgetPwdFragment>()
        forget.type(R.id.et_phone, "13800000013")
        forget.tap(R.id.tv_submit)
        val codeForm = waitFor<PhoneCodeFragment>()
        // A three-digit code keeps submit disabled, and four digits enable it.
        for ((code, enabled) in listOf("123" to false, "1234" to true)) {
            codeForm.type(R.id.et_code, code)
            assertEquals(code, enabled, codeForm.enabled(R.id.tv_submit))
        }
        codeForm.tap(R.id.tv_submit)
        val reset = waitFor<ResetPwdFragment>()
        // Reset enables only when both fields have six or more characters and are equal. abc12 is
        // too short, and abc123 against abc124 does not match.
        for ((first, second, enabled) in listOf(
            Triple("abc12", "abc12", false), Triple("abc123", "abc124", false), Triple("abc123", "abc123", true))) {
            reset.type(R.id.et_pwd, first)
            reset.type(R.id.et_pwd1, second)
            assertEquals("$first/$second", enabled, reset.enabled(R.id.tv_submit))
        }
    }

    @Test
    fun eachRoleImageGivesItsRoleCode() {
        loginByCode("13900000104")
        val roles = waitFor<SelectRoleFragment>()
        assertFalse(roles.enabled(R.id.tv_submit))
        for ((image, role) in listOf(R.id.iv_teacher_female to "0", R.id.iv_teacher_male to "1",
                R.id.iv_student_female to "2", R.id.iv_student_male to "3")) {
            roles.tap(image)
            roles.tap(R.id.tv_submit)
            val form: Fragment = if (role < "2") waitFor<TeacherInfoFragment>() else waitFor<StudentInfoFragment>()
            val user = form.requireArguments().getSerializable("user") as UserInfo
            assertEquals(role, user.role)
            assertEquals(role < "2", user.isTeacher())
            // Back removes the profile form and returns to role selection, so one selection page
            // serves all four picks.
            form.tap(R.id.iv_back)
            assertTrue(idleUntil { !form.isAdded })
        }
        // Role selection is still shown after every form has been left.
        assertNotEquals(null, shown<SelectRoleFragment>())
    }
}
