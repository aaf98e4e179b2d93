/*
 * Serves as the BiFunction for combining two request streams, wrapping both responses in a
 * SetFirstUserInfoResult that decides the overall status when invoked.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.BiFunction

object SetFirstUserInfoMapper : BiFunction<BaseResponse, BaseResponse, () -> BaseResponse> {
    override fun apply(t1: BaseResponse, t2: BaseResponse): () -> BaseResponse {
        return SetFirstUserInfoResult(t1,t2)
    }
}
