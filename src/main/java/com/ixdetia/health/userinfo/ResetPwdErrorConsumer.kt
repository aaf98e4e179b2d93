/*
 * Ignores the thrown error and reports a fresh default ErrorResponse to the callback, so callers
 * receive no detail about the failure.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.common.ErrorResponse

import io.reactivex.functions.Consumer

class ResetPwdErrorConsumer(private val result:(ErrorResponse)->Unit)  :  Consumer<Throwable>{
    override fun accept(e: Throwable?) {
        result(ErrorResponse())
    }

}
