/*
 * Response whose data field holds a nullable list of UserInfo entries.
 */
package com.ixdetia.health.userinfo.bean

import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.userinfo.UserInfo

class StudentResponse : BaseResponse(){
    var data:List<UserInfo>?=null
}
