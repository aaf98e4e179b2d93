/*
 * Hands each delete-friend BaseResponse to the stored callback as it is, whatever its status.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.Consumer

class DelFriendConsumer(private val result:(BaseResponse)->Unit) : Consumer<BaseResponse> {
    override fun accept(response: BaseResponse) {
        result(response)
    }

}
