/*
 * Consumes the combined result built by SetFirstUserInfoMapper: it stores the given user in
 * UserManager only if that result reports status "0", then passes the result on.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.Consumer

class SetFirstUserInfoConsumer(
    private val user: UserInfo,
    private val result: (BaseResponse) -> Unit
) : Consumer<() -> BaseResponse> {
    override fun accept(t: () -> BaseResponse) {
        if ("0".equals(t.invoke().status)) {
            UserManager.setUser(user)
        }
        // t is invoked a second time here; with SetFirstUserInfoResult, this builds a new response
        // with the same values.
        result(t.invoke())
    }

}
