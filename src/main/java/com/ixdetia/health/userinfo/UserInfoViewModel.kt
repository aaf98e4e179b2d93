/*
 * Wraps the account, profile, class-binding and friend requests of IUserApi for the UI. Most
 * public methods sign their arguments with Utils.sign, send the request on an io thread and return
 * the answer on the main thread, either through a callback or, for code login, through
 * getCodeResult. Most calls wrap the request in showLoading and hideLoading from BaseViewModel.
 * Because doOnComplete does not fire on error, every error branch that shows loading also hides
 * it. Successful logins chain a user-info fetch, and profile saves zip two or three requests into
 * one verdict.
 */
package com.ixdetia.health.userinfo

import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.ixdetia.basekit.ui.BaseViewModel
import com.ixdetia.health.AppCache
import com.ixdetia.health.common.ErrorResponse
import com.ixdetia.health.event.LoginEvent
import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.userinfo.bean.AddUserInfoResponse
import com.ixdetia.health.userinfo.bean.ClazzBean
import com.ixdetia.health.userinfo.bean.ClazzResponse
import com.ixdetia.health.userinfo.friends.MyFriendBean
import com.ixdetia.health.userinfo.friends.MyFriendListResponse
import com.ixdetia.health.userinfo.friends.SearchUserBean
import com.ixdetia.health.userinfo.ui.NameSortUtils
import com.ixdetia.health.utils.CacheHelper
import com.ixdetia.health.utils.CacheKey
import com.ixdetia.health.utils.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no request state of its own apart from the LiveData fields. Each call builds a fresh Rx
 * chain and drops the Disposable that subscribe returns, so nothing in this class cancels a
 * request once it has started.
 */
class UserInfoViewModel : BaseViewModel(){

    /**
     * Created on first use. Every method calls it through run, so inside those blocks names such
     * as loginByPwd or getUserInfo resolve to IUserApi members first, because the innermost
     * implicit receiver wins over this view model's own overloads.
     */
    val userApi: IUserApi by lazy {
        NetServer.createServer(IUserApi::class.java)
    }

    /**
     * Only this private field can write the value; outside code reads it through
     * loginResultLiveData.
     */
    private val loginResult: MutableLiveData<BaseResponse> = MutableLiveData()
    val codeResult: MutableLiveData<BaseResponse> = MutableLiveData()

    val loginResultLiveData: LiveData<BaseResponse>
        get() = loginResult

    /**
     * loginByCode posts its final response here, whether success or ErrorResponse, instead of
     * using a callback. postValue delivers on the main thread later, and when several values are
     * posted before delivery, only the last one is seen.
     */
    val getCodeResult = MutableLiveData<BaseResponse>()

    /**
     * Logs in with a password and, on acceptance, fetches the profile in the same chain. result is
     * therefore called with either the unchanged login response or whatever LoginByPwdMapper emits
     * for the profile.
     */
    fun loginByPwd(phone: String, pwd: String, result: (BaseResponse) -> Unit) {
        userApi.run {
            loginByPwd(phone, pwd, Utils.sign(phone, pwd))
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Only status "0" counts as a successful login; any other status skips the
                    // profile fetch and reaches result as the server sent it.
                    if (it.status == "0") {
                        // The signature includes today's date as yyyy-MM-dd in the device's
                        // default time zone, so it changes from day to day; every getUserInfo call
                        // in this class signs this way.
                        getUserInfo(phone, Utils.sign(phone, SimpleDateFormat("yyyy-MM-dd").format(Date()), "A"))//获取用户信息
                            .flatMap(LoginByPwdMapper)
                    } else {
                        //登录失败，直接根据错误码继续处理业务
                        Observable.just(it)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe({
                    result(it)
                    Log.e("DDD","loginRet = ${it.status}")
                },{
                    // Both a failed login request and a failed chained profile fetch end here.
                    // They are reported as status "-1" with a fixed retry message, and loading is
                    // hidden by hand because doOnComplete does not run on error.
                    val response = BaseResponse()
                    response.status = "-1"
                    response.remarks = "登录失败，请重试"
                    hideLoading()
                    result(response)
                })
        }
    }

    /**
     * Asks the server to send a verification code to phone, signed over phone alone. There is no
     * doOnComplete in this chain, so hideLoading is called in both branches.
     */
    fun getCode(phone: String,type:Int = 0,result: (BaseResponse) -> Unit) {
        userApi.run {
            getCode(phone,Utils.sign(phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .subscribe({
                    Log.e("DDD","get phone=${it.remarks}")
                    result(it)
                    hideLoading()
                },{
                    result(ErrorResponse())
                    hideLoading()
                })
        }
    }

    /**
     * Same flow as loginByPwd, but signed over phone and code, and the outcome goes to
     * getCodeResult rather than a callback. A screen must therefore observe getCodeResult to see
     * the answer.
     */
    fun loginByCode(phone: String, code: String){
        userApi.run {
            loginByCode(phone, code, Utils.sign(phone, code))
                .subscribeOn(Schedulers.io())
                .flatMap {
                    if (it.status == "0") {//登录成功，获取用户信息
                        getUserInfo(phone, Utils.sign(phone, SimpleDateFormat("yyyy-MM-dd").format(Date()), "A"))
                            .flatMap(LoginByCodeMapper)
                    } else {
                        Observable.just(it)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe({
                    // postValue is used even though this runs on the main thread, so observers
                    // receive the value on a later main-thread pass.
                    getCodeResult.postValue(it)
                },{
                    // doOnComplete does not run on error, so the loading state is cleared here, and
                    // getCodeResult gets an ErrorResponse.
                    hideLoading()
                    getCodeResult.postValue(ErrorResponse())
                })
        }
    }

    /**
     * Makes no request. It opens the route "/main/main" from activity and then posts LoginEvent(0)
     * on the default EventBus, so subscribers hear of the login after navigation has been started.
     */
    fun submitUserInfo(user: UserInfo, activity: FragmentActivity){
        ARouter.getInstance().build("/main/main").navigation(activity)
        EventBus.getDefault().post(LoginEvent(0))

    }

    /**
     * Saves the profile without touching class bindings. Every field read with !! must be set, or
     * a NullPointerException is thrown before any request is made; studentnumber may be null.
     */
    fun updateUserInfo(user: UserInfo, result: (String?) -> Unit) {
        userApi.run {
            setUserInfo(
                user.phoneNum!!,user.school!!,
                if (user.schoolModel!! == "社团") "1" else user.grade!!,
                if (user.schoolModel!! == "社团") "1" else user.clazz!!,
                user.name!!,user.studentnumber,
                user.schoolModel!!,Utils.sign(user.phoneNum)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe({
                    // The practice flag is stored under the user's phone number before the
                    // response consumer runs, so it is already in place when that consumer is
                    // called.
                    if (user.schoolModel == "社团")
                        CacheHelper(AppCache.getContext(),user.phoneNum).run {
                            putBoolean(CacheKey.HOME_SHOW_PRACTICE,true)
                        }
                    UpdateUserInfoResponseConsumer(user, result).accept(it)
                    Log.e("DDD","update personal info ret = ${it.status}")
                },{
                    hideLoading()
                    UpdateUserInfoErrorConsumer(result).accept(it)
                    Log.e("DDD","set user error",it)
                })
        }
    }

    /**
     * Saves the profile and rebinds classes in parallel. Unlike the other overload, grade and
     * clazz are passed to setUserInfo unchanged even for club users, so both must be non-null
     * here.
     */
    fun updateUserInfo(user: UserInfo, clazzs: List<ClazzBean>, result: (String?) -> Unit) {
        userApi.run {
            Observable.zip(
                setUserInfo(user.phoneNum!!,user.school!!,
                    user.grade!!,
                    user.clazz!!,
                    user.name!!,user.studentnumber,
                    user.schoolModel!!,
                    Utils.sign(user.phoneNum)),
                bindClazz(user.phoneNum!!,Utils.sign(user.phoneNum!!,"E"),
                    URLEncoder.encode(
                        JSONObject().apply {
                            // data holds one {grade, class1} object per ClazzBean, in list order.
                            // For club users clazzs is ignored and a single "1"/"1" entry is sent.
                            // For example, two beans with grades 3 and 4 give two entries, while
                            // an empty list for a non-club user gives an empty array. The JSON
                            // text is URL-encoded before being handed to bindClazz.
                            val array = JSONArray()
                            if (user.schoolModel!! == "社团"){
                                array.put(JSONObject().apply {
                                    put("grade","1")
                                    put("class1","1")
                                })
                            }else {
                                clazzs.withIndex().forEach { array.put(JSONObject().apply {
                                    put("grade",it.value.grade)
                                    put("class1",it.value.clazz)
                                }) }
                            }
                            put("data",array)
                            // counta matches the number of entries put into data: 1 for 社团.
                            put("counta",array.length())
                            put("school",user.school)
                        }.toString()
                    )
                ),
                // zip emits only after both requests have answered; the combined verdict is "0"
                // only when both report "0".
                UpdateUserInfoCombiner
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe({
                    if (user.schoolModel == "社团")
                        CacheHelper(AppCache.getContext(),user.phoneNum).run {
                            putBoolean(CacheKey.HOME_SHOW_PRACTICE,true)
                        }
                    UpdateUserInfoClazzsConsumer(user, clazzs, result).accept(it)
                    // The zipped value is called as a function to obtain the response whose status
                    // is logged.
                    Log.e("DDD","update personal info ret = ${it().status}")
                },{
                    hideLoading()
                    // An error from either request fails the whole zip, so this branch runs even
                    // if the other request succeeded on the server.
                    UpdateUserInfoFailedConsumer(result).accept(it)
                    Log.e("DDD","set user error",it)
                })

        }
    }


    /**
     * Sets the role and saves the profile in parallel for a first-time setup. role, schoolModel
     * and, unlike updateUserInfo, studentnumber must all be non-null.
     */
    fun setFirstUserInfo(user:UserInfo, result:(BaseResponse) -> Unit){
        userApi.run {
            Observable.zip(
                setRole(user.phoneNum!!,user.role!!,user.schoolModel!!,
                    Utils.sign(user.phoneNum!!,user.role!!)),
                setUserInfo(user.phoneNum!!,user.school!!,
                if (user.schoolModel!! == "社团") "1" else user.grade!!,
                if (user.schoolModel!! == "社团") "1" else user.clazz!!,
                    user.name!!,user.studentnumber!!,user.schoolModel?:"",
                    Utils.sign(user.phoneNum)),
                BiFunction <BaseResponse,BaseResponse,BaseResponse> {
                    // The profile response is emitted only when setRole answers "6" and
                    // setUserInfo answers "0"; in every other case the setRole response is
                    // emitted. For example, role "6" with profile "2" yields status "6", and role
                    // "1" with profile "0" yields status "1".
                    roleResponse,infoResponse ->
                    if (roleResponse.status=="6"&&infoResponse.status=="0"){
                        infoResponse
                    }else roleResponse
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe({
                    if (user.schoolModel == "社团")
                        CacheHelper(AppCache.getContext(),user.phoneNum).run {
                            // Club users also get the home menu positions replaced by a list of
                            // four entries, each 6, alongside the practice flag.
                            putPositions(CacheKey.HOME_MENU_POSITIONS,MutableList(4,{6}))
                            putBoolean(CacheKey.HOME_SHOW_PRACTICE,true)
                        }
                    // SetFirstUserInfoConsumer is given a lambda rather than the response object
                    // itself; the class-binding overload below does the same.
                    SetFirstUserInfoConsumer(user, result).accept { it }
                    Log.e("DDD","set user ret = ${it.status}")
                },{
                    hideLoading()
                    result(ErrorResponse())
                    Log.e("DDD","set user error",it)
                })
        }
    }
    /**
     * Same as the other setFirstUserInfo, with a class binding zipped alongside. grade and clazz
     * are sent unchanged even for club users, so they must be non-null.
     */
    fun setFirstUserInfo(user:UserInfo, clazzs: List<ClazzBean>, result:(BaseResponse) -> Unit){
        userApi.run {
            Observable.zip(
                Observable.zip(
                    setRole(user.phoneNum!!,user.role!!,user.schoolModel!!,
                        Utils.sign(user.phoneNum!!,user.role!!)),
                    setUserInfo(user.phoneNum!!,user.school!!,
                        user.grade!!,
                        user.clazz!!,
                        user.name!!,user.studentnumber!!,user.schoolModel?:"",
                        Utils.sign(user.phoneNum)),
                    BiFunction <BaseResponse,BaseResponse,BaseResponse> {
                        roleResponse,infoResponse ->
                        if (roleResponse.status=="6"&&infoResponse.status=="0"){
                            infoResponse
                        }else roleResponse
                    }
                ),
                bindClazz(user.phoneNum!!,Utils.sign(user.phoneNum!!,"E"),
                URLEncoder.encode(
                    JSONObject().apply {
                        // Here counta comes from count rather than from the array: 1 for club
                        // users, otherwise clazzs.size, which equals the number of entries added.
                        val array = JSONArray()
                        var count = 0
                        if (user.schoolModel!! == "社团"){
                            array.put(JSONObject().apply {
                                put("grade","1")
                                put("class1","1")
                            })
                            count = 1
                        }else {
                            clazzs.withIndex().forEach { array.put(JSONObject().apply {
                                put("grade",it.value.grade)
                                put("class1",it.value.clazz)
                            }) }
                            count = clazzs.size
                        }
                        put("counta",count)
                        put("data",array)
                        put("school",user.school)
                    }.toString()
                )
            ),
                BiFunction <BaseResponse,BaseResponse,BaseResponse> {
                    // The bind response is returned only when both the inner role/profile verdict
                    // and the bind answer are "0"; otherwise the inner verdict is returned. For
                    // example, inner "6" with bind "0" yields status "6".
                    profileResponse,bindResponse ->
                    if (profileResponse.status=="0"&&bindResponse.status=="0"){
                        bindResponse
                    }else profileResponse
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe({
                    if (user.schoolModel == "社团")
                        CacheHelper(AppCache.getContext(),user.phoneNum).run {
                            putPositions(CacheKey.HOME_MENU_POSITIONS,MutableList(4,{6}))
                            putBoolean(CacheKey.HOME_SHOW_PRACTICE,true)
                        }
                    SetFirstUserInfoResultConsumer(user, result).accept { it }
                    Log.e("DDD","set user ret = ${it.status}")
                },{
                    // An error in any of the three requests ends the outer zip here, so the caller
                    // gets a single ErrorResponse even if the other requests have already
                    // succeeded on the server.
                    hideLoading()
                    result(ErrorResponse())
                    Log.e("DDD","set user error",it)
                })
        }
    }

    /**
     * Refreshes the stored account without a loading indicator or callback; callers cannot tell
     * when, or whether, it finished.
     */
    fun getUserInfo(phone:String){
        Log.e("DDD","toGetUserInfo")
        userApi.run {
            // No observeOn is used, so this subscriber runs on an io thread. It stores the account;
            // a failed request leaves the stored account as it is.
            getUserInfo(phone,Utils.sign(phone, SimpleDateFormat("yyyy-MM-dd").format(Date()), "A"))
                .subscribeOn(Schedulers.io())
                .subscribe(StoreUserInfoConsumer,{
                    Log.e("DDD","get user error",it)
                })
        }
    }

    /**
     * Sends the same request as the overload above, but hands the response to GetUserInfoConsumer
     * on the main thread and reports a failure to result as an ErrorResponse. No loading indicator
     * is shown.
     */
    fun getUserInfo(phone: String, result: (BaseResponse) -> Unit){
        Log.e("DDD","toGetUserInfo")
        userApi.run {
            getUserInfo(phone,Utils.sign(phone, SimpleDateFormat("yyyy-MM-dd").format(Date()), "A"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GetUserInfoConsumer(result),{
                    result(ErrorResponse())
                })
        }
    }

    /**
     * Fetches the grade/class list with signature suffix "F". Success and failure each go through
     * their own consumer, and both consumers receive result.
     */
    fun getClazz(phone: String, result: (ClazzResponse?) -> Unit){
        userApi.run {
            getGrade(phone,Utils.sign(phone, "F"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GetClazzConsumer(result), GetClazzErrorConsumer(result))
        }
    }

    /**
     * Parameters arrive as (phone, pwd, code), but the request takes (phone, code, pwd); the
     * signature covers phone and code only.
     */
    fun resetPwd(phone:String, pwd:String, code:String, result: (BaseResponse) -> Unit){
        userApi.run {
            resetPwd(phone,code,pwd,Utils.sign(phone,code))
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe({
                    result(it)
                },{
                    hideLoading()
                    // A failure is turned into status "-1" with a fixed message, so callers handle
                    // errors through the same status check as server answers.
                    val response = BaseResponse()
                    response.status = "-1"
                    response.remarks = "设置密码异常，请稍后重试"
                    result(response)
                })
        }
    }

    /**
     * Adds a sub-account under user.phoneNum, with the same club substitution of grade and class
     * as the first updateUserInfo and signature suffix "A".
     */
    fun addUserInfo(user: UserInfo,result: (AddUserInfoResponse) -> Unit){
        userApi.run {
            addSubAccount(
                user.phoneNum!!,user.role!!,user.school!!,
                if (user.schoolModel!! == "社团") "1" else user.grade!!,
                if (user.schoolModel!! == "社团") "1" else user.clazz!!,
                user.name!!,user.studentnumber!!,user.schoolModel?:"",
                Utils.sign(user.phoneNum,"A")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe(AddUserInfoConsumer(result),{
                    hideLoading()
                    // The error answer is an AddUserInfoResponse rather than an ErrorResponse
                    // because result expects that type.
                    val response = AddUserInfoResponse()
                    response.status = "-1"
                    response.remarks = "添加失败，请重试"
                    result(response)
                    Log.e("DDD","set user error",it)
                })
        }
    }

    /**
     * Removes the entry at index, sending it as text through delUser with suffix "D". delFriend
     * uses the same request with a friend's phone number and suffix "B".
     */
    fun delUserInfo(user: UserInfo,index:Int, result: (BaseResponse) -> Unit){
        userApi.run {
            delUser(
                user.phoneNum!!,index.toString(),
                Utils.sign(user.phoneNum,"D")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe(DelUserInfoConsumer(result),{
                    hideLoading()
                    result(ErrorResponse())
                    Log.e("DDD","set user error",it)
                })
        }
    }

    /**
     * Adds friendUser to the user's list. star and friendType are passed through unchecked, and
     * both phone numbers and the friend's name must be set. The signature covers both phone
     * numbers plus "A".
     */
    fun addFriend(user: UserInfo,friendUser: UserInfo,star:String,friendType:String, result: (BaseResponse) -> Unit){
        userApi.run {
            addFriend(
                user.phoneNum!!,friendUser.phoneNum!!,friendUser.name!!,
                star,
                friendType,
                Utils.sign(user.phoneNum!!,friendUser.phoneNum!!,"A")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe(AddFriendConsumer(result),{
                    hideLoading()
                    result(ErrorResponse())
                })
        }
    }

    /**
     * Identical to the UserInfo overload, with the friend's phone and name taken from a
     * MyFriendBean.
     */
    fun addFriend(user: UserInfo,friendUser: MyFriendBean,star:String,friendType:String, result: (BaseResponse) -> Unit){
        userApi.run {
            addFriend(
                user.phoneNum!!,friendUser.phoneNum!!,friendUser.name!!,
                star,
                friendType,
                Utils.sign(user.phoneNum!!,friendUser.phoneNum!!,"A")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe(AddFriendConsumer(result),{
                    hideLoading()
                    result(ErrorResponse())
                })
        }
    }

    /**
     * Deletes a friend; the signature covers both phone numbers plus "B".
     */
    fun delFriend(user: UserInfo, friendUser: UserInfo, result: (BaseResponse) -> Unit){
        userApi.run {
            delUser(
                user.phoneNum!!,friendUser.phoneNum!!,Utils.sign(user.phoneNum!!,friendUser.phoneNum!!,"B")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe(DelFriendConsumer(result),{
                    hideLoading()
                    result(ErrorResponse())
                })
        }
    }

    /**
     * Loads the logged-in user's friends, so UserManager.user and its phone number must be set.
     * map runs on the io thread where the response arrives and rebuilds the list into display rows
     * before delivery.
     */
    fun getFriends( result: (MyFriendListResponse) -> Unit){
        userApi.run {
            getFriends(
                UserManager.user!!.phoneNum!!,Utils.sign(UserManager.user!!.phoneNum!!,"F")
            )
                .map {
                    // When count is 0 the response passes through untouched; otherwise
                    // myFriendList must be non-null.
                    if (it.count > 0){
                        val starList = ArrayList<MyFriendBean>()
                        // Starred friends (star == 1) are copied, so setting isFriend on a
                        // star-section row leaves the original, which appears again under its
                        // letter, unchanged.
                        it.myFriendList!!.forEach { myFriendBean -> if (myFriendBean.star==1){starList.add(copy(myFriendBean).apply { isFriend = true })} }
                        val resultList = ArrayList<MyFriendBean>()
                        // The header row carries isStar and the number of starred friends, and is
                        // added only when at least one friend is starred.
                        if (starList.isNotEmpty()){
                            resultList.add(MyFriendBean().apply {
                                isStar = true
                                starCount = starList.size
                            })
                            resultList.addAll(starList)
                        }
                        // The letter section is built from the list after NameSortUtils.sortList.
                        // The star section keeps the server's order, since it was collected before
                        // sorting.
                        NameSortUtils.sortList(it.myFriendList!!)
                        var tag = ""
                        it.myFriendList!!.forEach {
                            // A friend whose namePinyin is null gets no row in the rebuilt list.
                            val letter = it.namePinyin?.substring(0,1)?.uppercase()?:return@forEach
                            // A label row is added whenever the first letter changes, and tag
                            // starts empty, so the first friend always gets one. For example,
                            // pinyin "an", "bo", "bei" give the rows A, an, B, bo, bei.
                            if (tag != letter){
                                resultList.add(MyFriendBean().apply {
                                    label = letter
                                })
                                tag = letter
                            }
                            resultList.add(it)
                        }
                        // The response now carries mixed rows (star header, starred copies,
                        // labels, friends) in place of the raw list, while count keeps the value
                        // the server sent.
                        it.myFriendList = resultList
                    }
                    it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe(GetFriendsConsumer(result),{
                    hideLoading()
                    // On error callers get a response with status "-1" and no friends.
                    result(MyFriendListResponse().apply { status = "-1" })
                })
        }
    }

    /**
     * Searches users by one phone number. FindFriendsByPhoneMapper turns the response into
     * SearchUserBean items on the io thread, before observeOn switches threads.
     */
    fun findFriends(phone:String, result: (List<SearchUserBean>) -> Unit){
        Log.e("DDD","findFriend, phoneStr=$phone")

        userApi.run {
            findFriends(
                phone,Utils.sign(phone,"F")
            )
                .subscribeOn(Schedulers.io())
                .map(FindFriendsByPhoneMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe(FindFriendsByPhoneConsumer(result),{
                    hideLoading()
                    result(ArrayList())
                })
        }
    }

    fun findFriends(phones:List<String>,result: (List<SearchUserBean>) -> Unit){
        var phoneStr = ""
        phones.forEach { phoneStr += it+"," }
        // phones must not be empty. The numbers are joined with commas and the last comma is cut
        // off, so ["111","222"] gives "111,222". With no numbers, substring(0, -1) throws before
        // any request is sent.
        phoneStr = phoneStr.substring(0,phoneStr.length-1)
        Log.e("DDD","findFriend, phoneStr=$phoneStr")
        userApi.run {
            findFriends(
                phoneStr,Utils.sign(phoneStr,"F")
            )
                .subscribeOn(Schedulers.io())
                .map(FindFriendsByContactsMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }
                .subscribe(FindFriendsByContactsConsumer(result),{
                    hideLoading()
                    // On error callers get an empty list, as in the single-phone search.
                    result(ArrayList())
                })
        }
    }

    /**
     * Copies only the listed fields into a new bean; any other property, such as isFriend or
     * namePinyin, keeps the new bean's default. getFriends sets isFriend on the copy after calling
     * this.
     */
    fun copy(bean: MyFriendBean) : MyFriendBean{
        return MyFriendBean().apply {
            isStar = bean.isStar
            star = bean.star
            face = bean.face
            name = bean.name
            friendtype = bean.friendtype
            index = bean.index
            label = bean.label
            my_praise = bean.my_praise
            phoneNum = bean.phoneNum
            praise = bean.praise
            skippingRope = bean.skippingRope
        }
    }
}
