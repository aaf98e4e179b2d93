/*
 * Combines two update responses into one: "0" with an empty message only if both have status "0";
 * any other status on either gives "-1" with a retry message.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

internal class UpdateUserInfoResultLambda(
    private val response1: BaseResponse,
    private val response2: BaseResponse
) : () -> BaseResponse {
    override fun invoke(): BaseResponse {
        // response2 is checked only once response1 succeeds; for example "-1" and "0" give "-1".
        return if (response1.status == "0") {
            if (response2.status == "0")
                BaseResponse("0", "")
            else
                BaseResponse("-1", "设置失败，请重试")
        } else
            BaseResponse("-1", "设置失败，请重试")
    }
}
