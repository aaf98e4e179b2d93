/*
 * Retrofit endpoint that fetches the update description as an UpdateBean stream.
 */
package com.ixdetia.health.userinfo.update

import io.reactivex.Observable
import retrofit2.http.GET

interface ISettingApi {

    @GET("update.txt")
    fun update(): Observable<UpdateBean>
}
