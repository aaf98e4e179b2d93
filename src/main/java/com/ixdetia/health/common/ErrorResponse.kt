/*
 * A BaseResponse whose initializer presets status "-1" and a remark meaning "request failed,
 * please retry".
 */
package com.ixdetia.health.common

import com.ixdetia.health.net.BaseResponse

class ErrorResponse : BaseResponse() {
    init {
        status = "-1"
        remarks = "请求失败，请重试"
    }
}
