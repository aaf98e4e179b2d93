/*
 * Declares the Retrofit endpoints for login, password reset, profile, classes, students, friends,
 * likes and sub-accounts, each an HTTP GET to a relative .aspx path that sends its arguments as
 * URL query parameters. Every method ends with a sign parameter the caller must compute, and each
 * returns an RxJava Observable that sends the request only when subscribed, on whatever scheduler
 * the subscriber chooses. resetPwd and loginByCode share one path and differ only in whether a
 * password is sent, which matches the note that login and reset use the same code. delUser's path
 * begins with a slash, so Retrofit resolves it from the host root rather than under any path in
 * the base URL.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.userinfo.bean.AddUserInfoResponse
import com.ixdetia.health.userinfo.bean.ClazzResponse
import com.ixdetia.health.userinfo.bean.PriseResponse
import com.ixdetia.health.userinfo.bean.StudentResponse
import com.ixdetia.health.userinfo.friends.FriendListResponse
import com.ixdetia.health.userinfo.friends.MyFriendListResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Every query value is a non-null String except prise's Int, which Retrofit turns into text.
 * Retrofit URL-encodes each value, so callers pass raw text such as names with spaces or Chinese
 * characters. The body of each reply is converted to the declared type, so BaseResponse covers
 * every call that returns only a status.
 */
interface IUserApi {
    /**
     * 获取验证码
     */
    @GET("phoneidentifyingcode.aspx")
    fun getCode(
        @Query("phonenum") phone: String,
        @Query("sign") sign: String
    ): Observable<BaseResponse>

    /**
     * 用户重置密码
     */
    @GET("phone_verificationCode_ok.aspx")
    fun resetPwd(
        @Query("phonenum") phone: String,
        @Query("code") code: String,
        @Query("password") pwd: String,
        @Query("sign") sign: String
    ): Observable<BaseResponse>

    /**
     * 使用验证码登录 ，
     *
     * 登录验证码跟重置密码验证码用同一个。
     */
    @GET("phone_verificationCode_ok.aspx")
    fun loginByCode(
        @Query("phonenum") phone: String,
        @Query("code") code: String,
        @Query("sign") sign: String
    ): Observable<BaseResponse>

    /**
     * 密码登录
     */
    @GET("passwordLogin.aspx")
    fun loginByPwd(
        @Query("phonenum") phone: String,
        @Query("password") pwd: String,
        @Query("sign") sign: String
    ): Observable<BaseResponse>

    /**
     * 设置用户信息
     */
    @GET("set_user_information.aspx")
    @Headers(
        "Accept: application/json",
        "User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.159 Safari/537.36"
    )
    /**
     * This is the only endpoint here with fixed headers: it asks for JSON and sends a desktop
     * browser User-Agent. Query names are matched exactly as written, such as Studentnumber and
     * schoolModel, and all eight values are required.
     */
    fun setUserInfo(
        @Query("phonenum") phone: String,
        @Query("school") school: String,
        @Query("grade") grade: String,
        @Query("class") clazz: String,
        @Query("name") name: String,
        @Query("Studentnumber") num: String,
        @Query("schoolModel") schoolMode: String,
        @Query("sign") sign: String
    ): Observable<BaseResponse>

    /**
     *获取个人信息
     */
    @GET("getusermsg.aspx")
    fun getUserInfo(@Query("phonenum") phone: String, @Query("sign") sign: String): Observable<UserInfo>

    /**
     *教师账号获取绑定的班级
     */
    @GET("getclasses.aspx")
    fun getGrade(
        @Query("phonenum") phone: String,
        @Query("sign") sign: String
    ): Observable<ClazzResponse>

    /**
     *教师账号获取班级学生列表
     */
    @GET("getmystudentlist.aspx")
    fun getMyStudentList(
        @Query("phonenum") phone: String,
        @Query("grade") grade: String,
        @Query("class1") clazz: String,
        @Query("sign") sign: String
    ): Observable<StudentResponse>

    /**
     *获取与我有关的信息
     */
    @GET("getfriendslist.aspx")
    fun getFriends(@Query("phonenum") phone: String, @Query("sign") sign: String): Observable<MyFriendListResponse>

    /**
     * 查找好友
     */
    @GET("findFriends.aspx")
    fun findFriends(
        @Query("phonenums") phones: String,
        @Query("sign") sign: String
    ): Observable<FriendListResponse>

    /**
     * 添加好友
     */
    @GET("adfriend.aspx")
    fun addFriend(
        @Query("phonenum") phone: String,//我的号码
        @Query("friendPhoneNum") friendPhoneNum: String,//好友的号码
        @Query("frinedName") frinedName: String,//好友备注名
        @Query("star") star: String,
        @Query("friendtype") friendtype: String,
        @Query("sign") sign: String
    ): Observable<BaseResponse>

    /**
     * 删除好友
     */
    @GET("deleteFriend.aspx")
    fun delFriend(
        @Query("phonenum") phone: String,//我的号码
        @Query("friendPhoneNum") friendPhoneNum: String,//好友的号码
        @Query("sign") sign: String
    ): Observable<BaseResponse>

    /**
     * 查看点赞明细
     */
    @GET("checkpraise.aspx")
    fun checkPrise(
        @Query("phonenum") phone: String,//我的号码
        @Query("praise_phonenum") prise_phone: String,//好友的号码
        @Query("start_date") startDate: String,
        @Query("sign") sign: String
    ): Observable<PriseResponse>


    /**
     * 设置点赞
     */
    @GET("praise.aspx")
    fun prise(
        @Query("phonenum") phone: String,//我的号码
        @Query("praise_phonenum") prise_phone: String,//好友的号码
        @Query("start_date") startDate: String,
        @Query("praise") prise: Int,
        @Query("sign") sign: String
    ): Observable<BaseResponse>


    /**
     * 教师或监督员创建账号
     */
    @GET("addSubAccount.aspx")
    fun addSubAccount(
        @Query("phonenum") phone: String,//我的号码
        @Query("role") role: String,//角色
        @Query("school") school: String,//学校
        @Query("grade") grade: String,//年级
        @Query("class") clazz: String,//班级
        @Query("name") name: String,
        @Query("Studentnumber") num: String,//学号
        @Query("schoolModel") schoolMode: String,
        @Query("sign") sign: String
    ): Observable<AddUserInfoResponse>


    /**
     * 教师、监督员删除账号
     */
    @GET("/delSubAccount.aspx")
    fun delUser(
        @Query("phonenum") phone: String,//我的号码,登录账号，“我”的手机号
        @Query("subAccount") subAccount: String,//子账号,,要删除的用户的账户
        @Query("sign") sign: String
    ): Observable<BaseResponse>

    /**
     * Sends role and schoolModel for the given phonenum to set_user_role.aspx. Unlike
     * addSubAccount, it carries no name, school, grade or class fields and returns only
     * BaseResponse.
     */
    @GET("set_user_role.aspx")
    fun setRole(
        @Query("phonenum") phone: String,
        @Query("role") role: String,
        @Query("schoolModel") schoolMode: String,
        @Query("sign") sign: String
    ): Observable<BaseResponse>

    /**
     * 教师或监督员绑定班级
     */
    @GET("addclasses.aspx")
    fun bindClazz(
        @Query("phonenum") phone: String,//我的号码
        @Query("sign") sign: String,
        @Query("content") content: String
    ): Observable<BaseResponse>
}
