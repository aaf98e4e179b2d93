/*
 * Response body extending BaseResponse, carrying a JobClazzBean list, a count and school strings.
 */
package com.ixdetia.health.job

import com.ixdetia.health.net.BaseResponse

class JobListReponse : BaseResponse(){

    var class1: List<JobClazzBean>? = null

    var counta:Int=0

    var schoolMode: String? = ""

    var school: String? = ""
}
