/*
 * RxJava BiFunction that pairs a response supplier with a second response and wraps both in a
 * FirstUserInfoCombinedLambda, deferring the status check until invocation.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.BiFunction

/**
 * 合并第一次编辑用户信息的接口结果
 * 将结果合并成一个函数，通过函数返回
 */
internal object FirstUserInfoCombiner :
    BiFunction<() -> BaseResponse, BaseResponse, () -> BaseResponse> {
    override fun apply(
        t1: () -> BaseResponse,
        t2: BaseResponse
    ): () -> BaseResponse = FirstUserInfoCombinedLambda(t1, t2)
}
