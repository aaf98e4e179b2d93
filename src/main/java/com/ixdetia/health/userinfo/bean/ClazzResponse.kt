/*
 * Response whose data field holds a nullable list of ClazzBean records.
 */
package com.ixdetia.health.userinfo.bean

import com.ixdetia.health.net.BaseResponse

class ClazzResponse : BaseResponse(){
    var data:List<ClazzBean>?=null
}
