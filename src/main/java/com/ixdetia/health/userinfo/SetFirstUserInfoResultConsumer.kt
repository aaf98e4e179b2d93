/*
 * Consumer for the combined first-time user info result: on status "0" it stores the new user in
 * UserManager, whose setter persists it, then forwards the response.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.Consumer

/**
 * 设置用户第一次信息的结果
 */
internal class SetFirstUserInfoResultConsumer(//最新user对象
    private val user: UserInfo,
    //数据成功回调和失败回调
    private val result: (BaseResponse) -> Unit
) : Consumer<() -> BaseResponse> {
    override fun accept(t: () -> BaseResponse) {
        if (t.invoke().status == "0") {
            UserManager.user = user
        }
        // The callback runs for every status, after the store on success, so it already sees
        // UserManager updated.
        result(t.invoke())
    }
}
