/*
 * On status "0", replaces the stored user with the fetched one; the user is then passed to the
 * callback on every status.
 */
package com.ixdetia.health.userinfo

import android.util.Log

import io.reactivex.functions.Consumer

class GetUserInfoConsumer(private val result: (UserInfo) -> Unit) : Consumer<UserInfo> {
    override fun accept(user: UserInfo) {
        if ("0".equals(user.status)) {
            Log.e("DDD", "getUserInfo=" + user)
            // The class list is taken from the old user and copied onto the new one, so classes
            // stored earlier by GetClazzConsumer survive the swap; with no previous user, null is
            // copied.
            val clazzs  = UserManager.getUser()?.clazzs
            UserManager.setUser(user)
            UserManager.getUser()?.clazzs = clazzs
        }
        result(user)
    }

}
