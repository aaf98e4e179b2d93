/*
 * BiFunction that zips two received responses into a FirstUserInfoOneLambda, so the success check
 * runs only when the returned function is called.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.BiFunction

/**
 * 合并第一次编辑用户信息的接口结果
 * 将结果合并成一个函数，通过函数返回
 */
internal object FirstUserInfoOneCombiner :
    BiFunction<BaseResponse, BaseResponse, () -> BaseResponse> {
    override fun apply(t1: BaseResponse, t2: BaseResponse): () -> BaseResponse =
        FirstUserInfoOneLambda(t1, t2)
}
