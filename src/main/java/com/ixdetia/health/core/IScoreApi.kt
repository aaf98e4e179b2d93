/*
 * Retrofit endpoints that return RxJava Observables: one fetches a work summary for a date range,
 * the other fetches one day's kanban data, and each query carries a sign value.
 */
package com.ixdetia.health.core

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface IScoreApi {
    @GET("get_submit_work.aspx")
    fun getSubmitWork(
        @Query("phonenum") phone: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("sign") sign: String
    ): Observable<SubmitWorkBean>

    /**
     * The date parameter holds a single day, and ScoreApiImpl passes today's date in yyyy/MM/dd
     * format.
     */
    @GET("get_student_data_kanban.aspx")
    fun getTodayWork(
        @Query("date") startDate: String,
        @Query("phonenum") phone: String,
        @Query("sign") sign: String
    ): Observable<KanBanResponse>
}
