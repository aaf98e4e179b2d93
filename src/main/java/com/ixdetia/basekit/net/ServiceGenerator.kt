/*
 * Builds a Retrofit instance for BASE_URL with Gson parsing and RxJava 2 return types. Its OkHttp
 * client gives up after 30 seconds when connecting or reading, and it stamps a JSON Content-Type
 * header on every request before the request is sent.
 */
package com.ixdetia.basekit.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

const val BASE_URL = "http://service.example"

private const val timeoutConnect = 30
private const val timeoutRead = 30

private const val contentType = "Content-Type"
private const val contentTypeValue = "application/json"

/**
 * Builds the client on BASE_URL: JSON through Gson, calls as RxJava 2 observables.
 */
fun createRetrofit(): Retrofit {
    val client = OkHttpClient.Builder()
        .connectTimeout(timeoutConnect.toLong(), TimeUnit.SECONDS)
        .readTimeout(timeoutRead.toLong(), TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header(contentType, contentTypeValue).build())
        }
        .build()
    return Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
