/*
 * Single process-wide holder: code writes mUserStatus, observers watch read-only userStatus.
 */
package com.ixdetia.health.userinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object UserInfoManager {

    var mUserStatus: MutableLiveData<Boolean> = MutableLiveData()

    val userStatus: LiveData<Boolean>
            get() = mUserStatus

}
