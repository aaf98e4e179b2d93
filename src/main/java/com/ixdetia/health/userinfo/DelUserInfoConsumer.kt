/*
 * Delivers each delete-user BaseResponse to the stored callback whatever its status value, without
 * touching UserManager.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.Consumer

class DelUserInfoConsumer(private val result:(BaseResponse)->Unit) : Consumer<BaseResponse> {
    override fun accept(response: BaseResponse) {
        if("0".equals(response.status)){
        }
        result(response)
    }

}
