package com.ixdetia.health.zxing;

import com.ixdetia.health.net.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IBindingApi {
    /**
     *
     * @param phoneNum  手机号
     * @param uuid      扫码得到的uuid
     * @param sign   U:MD5(手机号+uuid+U) 大写  教练自己：MD5(手机号+uuid+P) 大写
     * @return
     */
    @GET("bindingUuid.aspx")
    Observable<BaseResponse> getCode(@Query("phonenum") String phoneNum, @Query("uuid") String uuid, @Query("sign") String sign);
}
