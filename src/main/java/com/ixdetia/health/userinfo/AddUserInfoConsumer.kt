/*
 * Passes each AddUserInfoResponse from an RxJava stream straight to the callback, with no status
 * check and no shared state.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.userinfo.bean.AddUserInfoResponse

import io.reactivex.functions.Consumer

class AddUserInfoConsumer(private val result:(AddUserInfoResponse)->Unit) : Consumer<AddUserInfoResponse> {
    override fun accept(response: AddUserInfoResponse) {
        result(response)
    }

}
