/*
 * Response that adds a phonenum string, empty until set, to BaseResponse.
 */
package com.ixdetia.health.userinfo.bean

import com.ixdetia.health.net.BaseResponse

class AddUserInfoResponse : BaseResponse(){
    var phonenum:String = ""
}
