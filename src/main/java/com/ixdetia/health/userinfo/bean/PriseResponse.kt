/*
 * Response that carries a single prise integer, zero until set.
 */
package com.ixdetia.health.userinfo.bean

import com.ixdetia.health.net.BaseResponse

class PriseResponse : BaseResponse(){
    var prise :Int = 0
}
