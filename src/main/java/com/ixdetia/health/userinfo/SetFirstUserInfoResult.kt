/*
 * Merges two responses into one when invoked: status "0" with an empty message only when both
 * succeed, otherwise "-1" with a fixed error message.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

class SetFirstUserInfoResult(
    private val t1: BaseResponse,
    private val t2: BaseResponse
):()->BaseResponse{
    /**
     * Each call builds a new BaseResponse object.
     */
    override fun invoke(): BaseResponse {
        if ("0".equals(t1.status) && "0".equals(t2.status)) {
            return BaseResponse("0", "")
        }
        return BaseResponse("-1", "设置失败，请重试")
    }
}
