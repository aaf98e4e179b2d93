/*
 * Exercises the friends screen under Robolectric against the backend. It covers the found-friends
 * page that reads the address book and searches by phone, and the friend list with its star
 * toggles, five-star limit and confirm dialogs. Contacts is registered under the contacts
 * authority, so the page reads the listed phones or gets an exception. befriend adds friends one
 * at a time through UserInfoViewModel. rows reads each RecyclerView row as text, so whole lists
 * can be compared.
 */
package com.ixdetia.health.userinfo.friends

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixdetia.health.R
import com.ixdetia.health.idleUntil
import com.ixdetia.health.me.MeSteps.freshStudent
import com.ixdetia.health.me.MeSteps.tap
import com.ixdetia.health.uncaughtDuring
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FriendsActivityTest {

    /** The address book: one contact per phone; a broken one can't be read. */
    class Contacts(private vararg val phones: String, private val broken: Boolean = false) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Each phone becomes one row whose two values fill the requested columns in order. A
         * broken provider throws instead of returning a cursor.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            if (broken) throw IllegalStateException("address book unreadable")
            else MatrixCursor(projection).apply { phones.forEach { addRow(arrayOf("someone", it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Each add waits for its own answer before the next starts. The first starred friends are sent
     * with star flag 1, and the rest with 0.
     */
    private fun befriend(vararg friends: Pair<String, String>, starred: Int) {
        var answers = 0
        friends.forEachIndexed { i, (phone, name) ->
            UserInfoViewModel().addFriend(UserManager.user!!, UserInfo().apply { phoneNum = phone; this.name = name },
                if (i < starred) "1" else "0", "0") { answers++ }
            assertTrue(idleUntil { answers == i + 1 })
        }
    }

    private inline fun <reified F : Fragment> page(screen: FriendsActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    /** What each row shows: a label, "★ n / 5" for the star header, or a name. */
    private fun rows(page: View): List<String> {
        // Its condition never holds, so this call only lets pending work run before the rows are
        // read.
        idleUntil(1) { false }
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)
        // Every adapter position must have a bound holder, which is why long lists need a tall
        // screen. A row reads as the star header if it has tv_label_count, otherwise as its name,
        // otherwise as its label.
        return (0 until list.adapter!!.itemCount).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(R.id.tv_label_count)?.let { "★ ${it.text}" }
                ?: (row.findViewById(R.id.tv_name) ?: row.findViewById<TextView>(R.id.tv_label)).text.toString()
        }
    }

    private fun row(page: View, i: Int) = page.findViewById<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(i)!!.itemView

    private fun open() = Robolectric.buildActivity(FriendsActivity::class.java).setup().get()

    private fun friendList(): View {
        val screen = open()
        tap(screen.findViewById(R.id.tv_friend_list))
        return page<FriendsListFragment>(screen)
    }

    private fun confirm(question: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(question, dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        tap(dialog.findViewById(R.id.tv_left))
    }

    @Test
    fun findsTheContactsAndAPhoneAndAddsAFriend() {
        freshStudent("周一")
        // Phones written with spaces and dashes must still find their two accounts, listed under
        // the recommendation header.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, Contacts("138 0000 0015", "138-0000-0013"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val found = page<FoundFriendsFragment>(open())
        assertTrue(idleUntil { rows(found).size == 3 })
        assertEquals(listOf("好友推荐", "孙悦", "赵强"), rows(found))

        val phone = found.findViewById<EditText>(R.id.et_search)
        // Ten digits are refused with a toast before any search result arrives.
        phone.setText("1380000001")
        tap(found.findViewById(R.id.iv_search))
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        phone.setText("13800000021")
        tap(found.findViewById(R.id.iv_search))
        // the account's family, the caller left out
        assertTrue(idleUntil { rows(found).take(3) == listOf("小学", "刘洋", "刘小雨") })
        assertFalse("周一" in rows(found))

        // Row 1 is the first member after the school label, and adding them makes them appear in
        // the friend list.
        tap(row(found, 1).findViewById(R.id.tv_add))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "添加成功" })
        assertTrue("刘洋" in rows(friendList()))
    }

    @Test
    fun anUnreadableAddressBookDoesNotCrashTheApp() {
        freshStudent("周二")
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, Contacts(broken = true))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        assertEquals(listOf<Throwable>(), uncaughtDuring { page<FoundFriendsFragment>(open()) })
    }

    @Test
    fun listGroupsStarredFriendsAndLettersAndTheTogglesAskAndAreSaved() {
        freshStudent("吴二")
        befriend("13800000012" to "小红", "13800000013" to "赵强", starred = 0)
        val list = friendList()
        // Each name sits under its letter label, the signed-in student included.
        assertEquals(listOf("W", "吴二", "X", "小红", "Z", "赵强"), rows(list))

        // Row 3 is 小红. Starring asks first, then adds a header counting 1 of 5 and a starred copy
        // above the letters, and the letter row at 5 shows the star selected.
        tap(row(list, 3).findViewById(R.id.iv_star))
        confirm("星标好友将在手柄展示数据 确定更改吗？")
        assertTrue(idleUntil { rows(list).size == 8 })
        assertEquals(listOf("★ 1 / 5", "小红", "W", "吴二", "X", "小红", "Z", "赵强"), rows(list))
        assertTrue(row(list, 5).findViewById<View>(R.id.iv_star).isSelected)

        // The star on the starred copy asks a different question, then saves and confirms with a
        // success toast.
        tap(row(list, 1).findViewById(R.id.iv_star))
        confirm("特别关注好友在手柄优先展示 确定更改吗？")
        assertTrue(idleUntil { row(list, 1).findViewById<View>(R.id.iv_star).isSelected })
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "h2000dp") // all 19 rows on screen
    fun aSixthStarIsRefusedButAStarCanBeTakenOff() {
        freshStudent("郑三")
        befriend("13800000001" to "王老师", "13800000011" to "李明", "13800000012" to "小红",
            "13800000013" to "赵强", "13800000014" to "陈静", "13800000015" to "孙悦", starred = 5)
        val list = friendList()
        assertEquals("★ 5 / 5", rows(list)[0])
        val dialog = ShadowDialog.getLatestDialog()

        // lastIndexOf finds 孙悦's row in the letter part. A sixth star is refused with a toast and
        // opens no confirm dialog.
        tap(row(list, rows(list).lastIndexOf("孙悦")).findViewById(R.id.iv_star))
        assertEquals("星标好友最多5个", ShadowToast.getTextOfLatestToast())
        assertSame(dialog, ShadowDialog.getLatestDialog())

        // Taking 李明's star off needs no confirm dialog and lowers the header to 4 of 5.
        tap(row(list, rows(list).lastIndexOf("李明")).findViewById(R.id.iv_star))
        assertTrue(idleUntil { rows(list)[0] == "★ 4 / 5" })
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
