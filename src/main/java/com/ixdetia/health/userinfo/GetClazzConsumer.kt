/*
 * On status "0", stores the returned class list on the current user in UserManager; the response
 * is then passed to the callback on every status.
 */
package com.ixdetia.health.userinfo

import android.util.Log

import com.ixdetia.health.userinfo.bean.ClazzResponse

import io.reactivex.functions.Consumer

class GetClazzConsumer(private val result: (ClazzResponse) -> Unit) : Consumer<ClazzResponse> {
    override fun accept(response: ClazzResponse) {
        if ("0".equals(response.status)) {
            Log.e("DDD", "get grade success,data=" + response.data?.size)
            // getUser()!! throws if no user is stored.
            UserManager.getUser()!!.clazzs = response.data
        }
        result(response)
    }


}
