/*
 * Error handler that maps any Throwable from the update stream to status "-1" for the UI callback.
 */
package com.ixdetia.health.userinfo

import io.reactivex.functions.Consumer

/**
 * 更新用户信息错误回调
 */
internal class UpdateUserInfoErrorConsumer(
    //更新UI回调
    private val result: (String) -> Unit
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        result("-1")
    }
}
