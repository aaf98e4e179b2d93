/*
 * Turns any stream error into a ClazzResponse with status "-1" and a fixed message, so failures
 * reach the same callback as successes; the Throwable itself is discarded.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.userinfo.bean.ClazzResponse

import io.reactivex.functions.Consumer

class GetClazzErrorConsumer(private val result: (ClazzResponse) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val response = ClazzResponse()
        response.status = "-1"
        response.remarks = "请求失败，请重试"
        result(response)
    }
}
