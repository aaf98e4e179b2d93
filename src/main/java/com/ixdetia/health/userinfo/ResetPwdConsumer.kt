/*
 * Forwards each reset-password BaseResponse, success or failure, unchanged to the callback.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.Consumer

class ResetPwdConsumer(private val result:(BaseResponse)->Unit)  :  Consumer<BaseResponse>{
    override fun accept(response: BaseResponse) {
        result(response)
    }

}
