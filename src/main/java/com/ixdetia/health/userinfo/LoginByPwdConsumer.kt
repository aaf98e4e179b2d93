/*
 * Forwards the password-login BaseResponse to the callback without checking its status or touching
 * UserManager.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.Consumer

class LoginByPwdConsumer(private val result:(BaseResponse)->Unit)  :  Consumer<BaseResponse>{
    override fun accept(response: BaseResponse) {
        result(response)
    }

}
