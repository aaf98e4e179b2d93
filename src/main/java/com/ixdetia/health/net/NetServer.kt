package com.ixdetia.health.net

import com.ixdetia.basekit.net.createRetrofit
import retrofit2.Retrofit

/**
 * The app's one Retrofit client on BASE_URL; every API interface is created from it.
 */
object NetServer {
    private lateinit var retrofit: Retrofit

    fun init() {
        retrofit = createRetrofit()
    }

    fun <T> createServer(cls: Class<T>): T = retrofit.create(cls)
}
