/*
 * Declares two Retrofit GET endpoints that return RxJava Observables. One publishes a homework
 * job, passing mode, count, duration, speed, date range, class and sign as query parameters. The
 * other lists jobs for a phone number within a date range. Both calls take a sign alongside the
 * phone number.
 */
package com.ixdetia.health.job

import com.ixdetia.health.net.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface IJobApi {
    @GET("publishhomework.aspx")
    fun createJob(
        @Query("phonenum") phone: String,
        //做作业模式
        @Query("mode") mode: Int,
        //转数
        @Query("cylinder_number") circleCount: String,
        //计划时长
        @Query("Length_of_time") limitTime: Int,
        //档位
        @Query("speed") speed: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("school") school: String,
        @Query("grade") grade: String,
        @Query("class1") clazz: String,
        @Query("sign") sign: String
    ): Observable<BaseResponse>


    //获取作业列表
    @GET("get_publishhomework.aspx")
    fun getJob(
        @Query("phonenum") phone: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("sign") sign: String,
    ): Observable<JobListReponse>;

}
