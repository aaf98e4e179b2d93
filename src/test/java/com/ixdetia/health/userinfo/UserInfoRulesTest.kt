/*
 * Covers user data rules that run on plain objects. These are how the phone and contact search
 * mappers turn a FriendListResponse into label and user rows, and how realPhoneNum drops a
 * sub-account suffix. They also include how the friend list is ordered, and that a failed account
 * refresh or password reset reports -1. user() puts its vararg family into subAccount, and shown()
 * renders labels in brackets and users by phone.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.idleUntil
import com.ixdetia.health.me.MeSteps.freshStudent
import com.ixdetia.health.offline
import com.ixdetia.health.userinfo.friends.FriendListResponse
import com.ixdetia.health.userinfo.friends.MyFriendBean
import com.ixdetia.health.userinfo.friends.SearchUserBean
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class UserInfoRulesTest {

    private fun user(phone: String, model: String? = "小学", vararg family: UserInfo) = UserInfo().apply {
        phoneNum = phone; name = phone; schoolModel = model; subAccount = family.toList()
    }

    private fun found(vararg users: UserInfo) = FriendListResponse().apply { userinfos = users.toList() }

    /** A label's text, or the phone of a user row. */
    private fun List<SearchUserBean>.shown() = map { it.user?.phoneNum ?: "[${it.label}]" }

    @Test
    fun phoneSearchGroupsTheFirstFamilyBySchoolTypeWithoutTheCaller() {
        UserManager.user = user("me")
        val family = user("head", "小学",
            user("head"), user("a", "大学"), user("me"), user("b", "幼儿园"), user("c", "培训班"), user("d", "大学"))
        // Only the first family is used. Its members, head included and the caller left out, are
        // grouped under school type labels in this order. The training-class member c lands under
        // the same first label as b, and the other family is ignored.
        assertEquals(listOf("[幼儿园]", "b", "c", "[小学]", "head", "[大学]", "a", "d"),
            FindFriendsByPhoneMapper.apply(found(family, user("other", "小学", user("other")))).shown())
        // A user with no sub accounts, or no users at all, gives no rows, not even a label.
        assertEquals(emptyList<String>(), FindFriendsByPhoneMapper.apply(found(user("x", "小学"))).shown())
        assertEquals(emptyList<String>(), FindFriendsByPhoneMapper.apply(found()).shown())
    }

    @Test
    fun contactSearchListsEveryFamilyUnderOneHeaderWithoutTheCaller() {
        UserManager.user = user("me")
        val answer = found(user("a", "小学", user("a"), user("a_1")), user("me", "小学", user("me"), user("me_1")))
        // Contact search puts one header above the members of every family and skips only the
        // caller's own entry. An empty user list still gives the header, while a response whose
        // userinfos is unset gives nothing.
        assertEquals(listOf("[好友推荐]", "a", "a_1", "me_1"), FindFriendsByContactsMapper.apply(answer).shown())
        assertEquals(listOf("[好友推荐]"), FindFriendsByContactsMapper.apply(found()).shown())
        assertEquals(emptyList<String>(), FindFriendsByContactsMapper.apply(FriendListResponse()).shown())
    }

    @Test
    fun realPhoneNumDropsASubAccountSuffix() {
        // Keeps the part before an underscore. So 13800000021_2 becomes 13800000021, an input that
        // starts with the underscore stays as it is, and null stays null.
        assertEquals(listOf("13800000021", "13800000021", "_1", null),
            listOf("13800000021_2", "13800000021", "_1", null).map { UserInfo().apply { phoneNum = it }.realPhoneNum })
    }

    @Test
    fun friendListPutsStarredCopiesFirstThenEveryoneUnderTheirLetter() {
        freshStudent("孔七")
        var done = 0
        // Two friends are added with star flag 1 and one with 0. Each callback counts one answer.
        listOf("13800000011" to "李明", "13800000012" to "刘洋", "13800000013" to "阿福").forEach { (phone, name) ->
            UserInfoViewModel().addFriend(UserManager.user!!, UserInfo().apply { phoneNum = phone; this.name = name },
                if (name == "阿福") "0" else "1", "0") { done++ }
        }
        assertTrue(idleUntil { done == 3 })
        var list: List<MyFriendBean>? = null
        UserInfoViewModel().getFriends { list = it.myFriendList }
        assertTrue(idleUntil { list != null })
        fun MyFriendBean.shown() = if (isStar) "★$starCount" else if (label != "") "[$label]" else name + if (isFriend) "+" else ""
        // The list opens with a star header counting 2 and the starred copies marked as friends.
        // Then every name follows under its initial letter, the new student included under K.
        assertEquals(listOf("★2", "李明+", "刘洋+", "[A]", "阿福", "[K]", "孔七", "[L]", "李明", "刘洋"), list!!.map { it.shown() })
    }

    @Test
    fun aFailedAccountRefreshAnswersTheCallerAndLeavesNoErrorUnhandled() {
        val unhandled = CopyOnWriteArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled.add(it) }
        var status: String? = null
        offline {
            // The call without a callback must also fail without an unhandled error, and the call
            // with one gets status -1.
            UserInfoViewModel().getUserInfo("13800000011")
            UserInfoViewModel().getUserInfo("13800000011") { status = it.status }
            assertTrue(idleUntil { status != null })
            assertFalse(idleUntil(2) { unhandled.isNotEmpty() })
        }
        assertEquals("-1", status)
    }

    @Test
    fun aFailedPasswordResetEndsTheLoading() {
        val model = UserInfoViewModel()
        var status: String? = null
        offline {
            model.resetPwd("13800000014", "abc4567", "1234") { status = it.status }
            // offline must make the reset report -1 and set loadingData back to false.
            assertTrue(idleUntil { status == "-1" && model.loadingData.value == false })
        }
    }
}
