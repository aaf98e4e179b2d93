/*
 * Forwards each add-friend response from an RxJava stream, unchanged, to the callback given at
 * construction.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.Consumer

class AddFriendConsumer(private val result:(BaseResponse)->Unit) : Consumer<BaseResponse> {
    override fun accept(response: BaseResponse) {
        result(response)
    }

}
