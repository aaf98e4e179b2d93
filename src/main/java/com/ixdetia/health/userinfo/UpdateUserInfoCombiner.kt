/*
 * BiFunction that pairs two update responses into an UpdateUserInfoResultLambda, which reports
 * success only when both statuses are "0".
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.BiFunction

//合并更新用户信息的接口的数据
internal object UpdateUserInfoCombiner :
    BiFunction<BaseResponse, BaseResponse, (() -> BaseResponse)> {
    override fun apply(
        t1: BaseResponse,
        t2: BaseResponse
    ): (() -> BaseResponse) = UpdateUserInfoResultLambda(t1, t2)
}
