/*
 * Groups the sub-accounts of the first user in a FriendListResponse by their schoolModel value and
 * returns them as one flat list, with each group headed by a label row. Contacts are first
 * collected into a map keyed 0 to 5. The map is then walked in key order, so groups come out in a
 * fixed order whatever the input order. Contacts with the current user's phone number are skipped,
 * so a user must be stored in UserManager first.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.userinfo.friends.FriendListResponse
import com.ixdetia.health.userinfo.friends.SearchUserBean

import io.reactivex.functions.Function

import java.util.ArrayList
import java.util.HashMap

object FindFriendsByPhoneMapper : Function<FriendListResponse, java.util.ArrayList<SearchUserBean>> {
    override fun apply(it: FriendListResponse): java.util.ArrayList<SearchUserBean> {
        val resultList = java.util.ArrayList<SearchUserBean>()
        // Only userinfos[0] is read; a null or empty userinfos list, or a null or empty subAccount
        // list, gives an empty result.
        if (it.userinfos != null && !it.userinfos.isNullOrEmpty() && it.userinfos!![0].subAccount != null && !it.userinfos!![0].subAccount.isNullOrEmpty()) {
            val contactList = it.userinfos!![0].subAccount
            val subList = HashMap<Int, ArrayList<SearchUserBean>>()
            contactList?.forEach { user ->
                if (UserManager.getUser()!!.phoneNum != user.phoneNum) {
                    val label = user.schoolModel
                    // Any value other than the six listed, including null, falls into index 0 and
                    // is shown under the index-0 label.
                    val labelIndex = when (label) {
                        "幼儿园" -> 0
                        "小学" -> 1
                        "初中" -> 2
                        "高中" -> 3
                        "大学" -> 4
                        "社团" -> 5
                        else -> 0
                    }
                    var list = subList[labelIndex]
                    if (list == null) {
                        list = ArrayList()
                        subList[labelIndex] = list
                    }
                    val friend = SearchUserBean()
                    friend.user = user
                    list.add(friend)
                }
            }

            // Indexes without contacts are skipped, so no empty label rows appear; for example,
            // contacts at indexes 4 and 1 come out as label 1, its contacts, then label 4, its
            // contacts.
            for (i in 0..5) {
                val list = subList[i]
                if (list != null) {
                    val label = when(i){
                        0 -> {
                            "幼儿园"
                        }
                        1 -> {
                            "小学"
                        }
                        2 -> {
                            "初中"
                        }
                        3 -> {
                            "高中"
                        }
                        4 -> {
                            "大学"
                        }
                        5 -> {
                            "社团"
                        }
                        else -> {
                            "幼儿园"
                        }
                    }

                    val labelBean = SearchUserBean()
                    labelBean.label = label
                    resultList.add(labelBean)
                    // Within a group, contacts keep the order they had in subAccount.
                    resultList.addAll(list)
                }
            }

        }

        return resultList
    }

}
