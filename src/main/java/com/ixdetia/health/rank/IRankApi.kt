package com.ixdetia.health.rank

import com.ixdetia.health.rank.bean.RankResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 年级排名
 */
interface IRankApi {

    /* 班级排行榜 */
    @GET("rankweek.aspx")
    fun getRankList(
        @Query("class1") clazz: String,
        @Query("grade") grade: String,
        @Query("phoneNum") phone: String,
        @Query("displinestart") startIndex: Int,
        @Query("displinesum") count: Int,
        @Query("sign") sign: String,
    ): Observable<RankResponse>


    /* 年级排行榜 */
    @GET("rankweek.aspx")
    fun getRankList(
        @Query("grade") grade: String,
        @Query("phoneNum") phone: String,
        @Query("displinestart") startIndex: Int,
        @Query("displinesum") count: Int,
        @Query("sign") sign: String,
    ): Observable<RankResponse>

}
