/*
 * Tests the family account switcher: the seed parent and its sub-accounts, listed with the current
 * account checked. Each test signs in through MeSteps, opens ChangeUserActivity and reads the rows
 * through the RecyclerView's adapter. Taps go through MeSteps.tap, which also runs the looper.
 * Switching, adding and deleting all go to the replacement backend, after which the test checks
 * the stored user and the redrawn rows.
 */
package com.ixdetia.health.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixdetia.health.R
import com.ixdetia.health.idleUntil
import com.ixdetia.health.me.MeSteps.freshStudent
import com.ixdetia.health.pickInDialog
import com.ixdetia.health.me.MeSteps.signIn
import com.ixdetia.health.me.MeSteps.tap
import com.ixdetia.health.me.MeSteps.textView
import com.ixdetia.health.userinfo.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangeUserActivityTest {

    private fun open() = Robolectric.buildActivity(ChangeUserActivity::class.java).setup().get()

    /** The account rows on screen (the footer left out). */
    private fun rows(screen: ChangeUserActivity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // As in MeSteps.tap, a condition that never holds makes idleUntil simply run the main
        // looper a little, so the latest data is bound to view holders before they are read.
        idleUntil(1) { false }
        // The count comes from the adapter's data list rather than its item count, so the footer
        // row is left out.
        val count = (list.adapter as BaseQuickAdapter<*, *>).data.size
        // The !! fails the test if any data row has no bound holder.
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.name() = findViewById<TextView>(R.id.tv_name).text.toString()
    private fun View.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun listsTheFamilyWithTheCurrentCheckedAndSwitchesOnATap() {
        signIn("13800000021")
        val screen = open()
        val names = rows(screen).map { it.name() }
        // The parent comes first, then the sub-accounts in seed order. take(3) ignores
        // sub-accounts that other tests have added.
        assertEquals(listOf("刘洋", "刘小雨", "刘小雪"), names.take(3))
        // Signed in as the parent, only the first row shows the check mark.
        assertEquals(listOf(true, false, false), rows(screen).take(3).map { it.shows(R.id.iv_check) })

        // The third row is the second sub-account, whose phone is the parent's number with _2
        // appended, as checked below.
        tap(rows(screen)[2])
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "切换成功" })
        // stored as the current account (getUserInfo stores what it reads: GetUserInfoConsumer, issue 6)
        assertEquals("13800000021_2", UserManager.user!!.phoneNum)
        // single also proves the name appears exactly once after the list reloads.
        assertTrue(rows(screen).single { it.name() == "刘小雪" }.shows(R.id.iv_check))
    }

    @Test
    fun footerAddsASubAccountThroughTheStudentFormAndSwitchesToIt() {
        signIn("13800000021")
        val screen = open()
        // The 添加账号 text is found by walking the list's views, and its parent is the view that
        // takes the tap.
        tap(textView(screen.findViewById(R.id.recyclerview), "添加账号")!!.parent as View)
        // The student form opens inside fl_contianer on this same screen, and its submit both
        // saves and switches.
        val form = screen.findViewById<View>(R.id.fl_contianer)
        assertEquals("保存并切换到账号", form.findViewById<TextView>(R.id.tv_submit).text.toString())
        tap(form.findViewById(R.id.et_school_type))
        pickInDialog(1)
        form.findViewById<EditText>(R.id.et_school).setText("阳光小学")
        form.findViewById<EditText>(R.id.et_name).setText("刘小宇")
        tap(form.findViewById(R.id.et_grade))
        // Indexes are zero-based: grade index 1 and class index 2 give 二年级/3班.
        pickInDialog(1, 2)
        assertEquals("二年级/3班", form.findViewById<EditText>(R.id.et_grade).text.toString())
        form.findViewById<EditText>(R.id.et_student_num).setText("20240203")
        tap(form.findViewById(R.id.tv_submit))

        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "添加成功" })
        // Once the add succeeds, the form is hidden again.
        assertEquals(View.GONE, form.visibility)
        // switched to the new one: getUserInfo stores what it reads (issue 6), the list is the stored family
        assertEquals("刘小宇", UserManager.user!!.name)
        assertTrue(rows(screen).single { it.name() == "刘小宇" }.shows(R.id.iv_check))
    }

    @Test
    fun editMarksOnlyOtherSubAccountsAndDeletingRemovesOneFromTheReplacement() {
        // freshStudent adds a sub-account and signs in as it. The next line signs in as the first
        // sub-account instead, so the new account is neither the main nor the current one.
        val added = freshStudent("刘删除")
        signIn("13800000021_1")
        val screen = open()
        // Outside edit mode, no row shows a delete mark.
        assertTrue(rows(screen).none { it.shows(R.id.iv_del) })

        // tv_save toggles edit mode, and its label reads 完成 while editing.
        tap(screen.findViewById(R.id.tv_save))
        assertEquals("完成", screen.findViewById<TextView>(R.id.tv_save).text.toString())
        // no mark on the main account nor on the current one
        rows(screen).forEach { assertEquals(it.name(), it.name() !in listOf("刘洋", "刘小雨"), it.shows(R.id.iv_del)) }

        // The test deletes the sub-account it created, not a seed one, so the seed family stays
        // the same for other tests.
        tap(rows(screen).single { it.name() == "刘删除" }.findViewById(R.id.iv_del))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "删除成功" })
        assertFalse(rows(screen).any { it.name() == "刘删除" })
        // signIn reads the parent again from the backend, so the deleted phone must be missing
        // from the server's own subAccount list.
        assertFalse(signIn("13800000021").subAccount!!.any { it.phoneNum == added })
    }
}
