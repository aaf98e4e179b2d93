/*
 * Flattens a FriendListResponse into one display list: a single label row first, then one row for
 * each sub-account of every returned user. Entries whose phone number matches the logged-in user
 * from UserManager are left out. A user must therefore be stored before this mapper runs.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.userinfo.friends.FriendListResponse
import com.ixdetia.health.userinfo.friends.SearchUserBean

import io.reactivex.functions.Function

object FindFriendsByContactsMapper : Function<FriendListResponse, java.util.ArrayList<SearchUserBean>> {
    override fun apply(it: FriendListResponse): java.util.ArrayList<SearchUserBean> {
        val resultList = java.util.ArrayList<SearchUserBean>()
        // With null userinfos the result is empty, without even the label row; an empty userinfos
        // list still yields the label row alone.
        if (it.userinfos != null) {
            val labelBean = SearchUserBean()
            labelBean.label = "好友推荐"
            resultList.add(labelBean)
            it.userinfos?.forEach { user ->
                if (user.subAccount != null && user.subAccount!!.isNotEmpty()) {
                    user.subAccount!!.forEach {
                        val friend = SearchUserBean()
                        friend.user = it
                        // getUser()!! throws if no user is stored; each sub-account is compared
                        // against the current user's phoneNum.
                        if (UserManager.getUser()!!.phoneNum != friend.user!!.phoneNum) {
                            resultList.add(friend)
                        }
                    }
                }
            }
        }

        return resultList
    }

}
