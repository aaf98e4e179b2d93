/*
 * Merges two responses into one: status "0" with an empty message if both are "0", otherwise "-1"
 * with a retry message.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

internal class FirstUserInfoOneLambda(
    private val t1: BaseResponse,
    private val t2: BaseResponse
) : () -> BaseResponse {
    override fun invoke(): BaseResponse {
        // Example: statuses "0" and "1" reach the inner else and yield "-1".
        return if (t1.status == "0") {
            if (t2.status == "0")
                BaseResponse("0", "")
            else
                BaseResponse("-1", "设置失败，请重试")
        } else
            BaseResponse("-1", "设置失败，请重试")
    }
}
