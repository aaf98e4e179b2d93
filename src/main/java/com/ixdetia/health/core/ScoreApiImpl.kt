/*
 * Requests a date-range work summary and today's kanban data together from a lazily created
 * IScoreApi, then merges them into one SubmitWorkBean. zip emits only after both requests have
 * emitted, and an error from either request reaches the subscriber.
 */
package com.ixdetia.health.core

import com.ixdetia.health.net.NetServer
import com.ixdetia.health.utils.Utils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Date

object ScoreApiImpl {
    val scoreApi: IScoreApi by lazy {
        NetServer.createServer(IScoreApi::class.java)
    }

    fun getSubmitWorkPlusToday(
        phone: String,
        startDate: String,
        endDate: String,
        sign: String):Observable<SubmitWorkBean>{
        val summaryRequest = scoreApi.getSubmitWork(phone,startDate,endDate,sign)
        val date = Date()
        // Today's date is formatted in the default time zone and signed with "K", separately from
        // the sign the caller passes in.
        val todayRequest = scoreApi
            .getTodayWork(SimpleDateFormat("yyyy/MM/dd").format(date),
                phone,Utils.sign(phone,SimpleDateFormat("yyyy/MM/dd").format(date),"K"))

        // The zipper returns a function, and flatMap invokes it; today_task is attached only when
        // the summary status is "0".
        return Observable.zip(summaryRequest,todayRequest,BiFunction { submit, today ->
            {
                if (submit.status=="0"){
                    submit.todayBean = today.today_task
                }
                submit
            }}).flatMap {
           Observable.just(it.invoke())
        }
    }
}
