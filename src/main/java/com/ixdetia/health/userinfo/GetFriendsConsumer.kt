/*
 * Forwards each MyFriendListResponse unchanged to the callback; no state is read or written.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.userinfo.friends.MyFriendListResponse

import io.reactivex.functions.Consumer

class GetFriendsConsumer(private val result: (MyFriendListResponse) -> Unit) :
    Consumer<MyFriendListResponse> {
    override fun accept(response: MyFriendListResponse) {
        result(response)
    }

}
