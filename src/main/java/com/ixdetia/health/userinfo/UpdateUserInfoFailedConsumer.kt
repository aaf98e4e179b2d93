/*
 * Consumer that ignores the thrown error's details and reports the failure to the UI callback as
 * status "-1".
 */
package com.ixdetia.health.userinfo

import io.reactivex.functions.Consumer

/**
 *  更新用户信息失败回调
 */
internal class UpdateUserInfoFailedConsumer(
    //更新UI回调
    private val result: (String) -> Unit
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        result("-1")
    }
}
