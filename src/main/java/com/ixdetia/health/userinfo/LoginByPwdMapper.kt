/*
 * On status "0", stores the UserInfo in UserManager, then wraps it in Observable.just so a flatMap
 * passes it on unchanged whatever its status.
 */
package com.ixdetia.health.userinfo

import android.util.Log

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object LoginByPwdMapper : Function<UserInfo, ObservableSource<out UserInfo>> {
    override fun apply(it: UserInfo): ObservableSource<out UserInfo> {
        if ("0".equals(it.status)) {
            Log.e("DDD", "getUserInfo=" + it)
            // The previous user's class list is not kept here.
            UserManager.setUser(it)
        }
        return Observable.just(it)
    }

}
