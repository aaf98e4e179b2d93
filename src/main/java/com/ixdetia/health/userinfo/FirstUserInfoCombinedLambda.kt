/*
 * Evaluates a deferred response and an already received response together, yielding status "0"
 * only when both report "0", otherwise a "-1" failure response with a retry message.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

internal class FirstUserInfoCombinedLambda(
    private val t1: () -> BaseResponse,
    private val t2: BaseResponse
) : () -> BaseResponse {
    override fun invoke(): BaseResponse {
        //总共两个接口，其中一个接口任意一个返回信息不正确，则返回“设置失败”
        return if (t1.invoke().status == "0") {
            if (t2.status == "0")
                BaseResponse("0", "")
            else
                BaseResponse("-1", "设置失败，请重试")
        } else
            BaseResponse("-1", "设置失败，请重试")
    }
}
