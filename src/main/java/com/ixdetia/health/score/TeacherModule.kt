/*
 * A view model that loads a teacher's data over the network with RxJava: a class's student list,
 * and a student's homework submissions, optionally joined with a prise check for today. Each
 * request runs on the io scheduler and delivers on the main thread, showing loading on subscribe
 * and hiding it on terminate. Errors never reach callers as exceptions; result instead receives a
 * bean with status "-1" and a retry message. Homework lists are cut down to items whose
 * movement_type is 0 before delivery.
 */
package com.ixdetia.health.score

import android.util.Log
import com.ixdetia.basekit.ui.BaseViewModel
import com.ixdetia.health.core.IScoreApi
import com.ixdetia.health.core.ScoreApiImpl
import com.ixdetia.health.core.SubmitWorkBean
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.score.bean.ScoreItem
import com.ixdetia.health.userinfo.IUserApi
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.bean.ClazzBean
import com.ixdetia.health.userinfo.bean.PriseResponse
import com.ixdetia.health.userinfo.bean.StudentResponse
import com.ixdetia.health.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class TeacherModule : BaseViewModel() {
    /**
     * Created on first access and shared by the student list request and the prise check.
     */
    val userApi: IUserApi by lazy {
        NetServer.createServer(IUserApi::class.java)
    }

    val scoreApi: IScoreApi by lazy {
        NetServer.createServer(IScoreApi::class.java)
    }

    var mIsGetting = false
    // Marks "class-grade" keys whose student list request is still running
    var gettingMap = HashMap<String, Boolean>()

    fun getMyStudentList(clazz:ClazzBean, result:(StudentResponse)->Unit) {
        // Class and grade together form the key, so with clazz "3" and grade "2" the key is "3-2",
        // and class 3 of another grade is tracked separately.
        val key = "${clazz.clazz}-${clazz.grade}"
        Log.e("DDD","xxxxxx get result to get studentlist,class=${clazz.clazz},isGetting=${gettingMap[key]}")
        // A repeat call for a key still in flight returns without ever invoking its result
        // callback.
        if(gettingMap[key] == true) return
        gettingMap[key] = true
        // The logged-in user's phoneNum is sent both as a parameter and as the sole input to the
        // signature.
        userApi.getMyStudentList(UserManager.user!!.phoneNum!!,clazz.grade!!, clazz.clazz!!, Utils.sign(UserManager.user!!.phoneNum!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{showLoading()}
                .doOnTerminate{hideLoading()}
                .subscribe(
                        {
                            result(it)
                            // The flag is cleared on both success and error paths, so a later call
                            // for the same key fetches again.
                            gettingMap[key] = false
                            Log.e("DDD","xxxxxx get result success,class=${clazz.clazz},isGetting=$mIsGetting")
                        },
                        {
                            // Failures are turned into a status "-1" response, so callers handle
                            // them the same way as a server-side failure status.
                            result(StudentResponse().apply {
                                status = "-1"
                                remarks = "请求失败，请重试"
                            })
                            gettingMap[key] = false
                            Log.e("DDD","xxxxxx get result error,class=${clazz.clazz},isGetting=$mIsGetting",it)
                        }
                )
    }

    fun getStudentWork(phone:String, result:(SubmitWorkBean)->Unit) {
        // The slash-formatted day is both start and end date, so only today's work is requested;
        // the signature uses the dash-formatted form of the same day.
        val dayT = SimpleDateFormat("yyyy/MM/dd").format(Date())
        val observ = ScoreApiImpl.getSubmitWorkPlusToday(phone, dayT, dayT,
                Utils.sign(phone, SimpleDateFormat(("yyyy-MM-dd")).format(Date()), "D"))
                .map { bean ->
                    bean.homeWorkCompletion?.run {
                        val list = ArrayList<ScoreItem>()
                        // Only items with movement_type 0 are kept; a null homeWorkCompletion
                        // leaves the bean unchanged.
                        forEach { if (it.movement_type == 0) list.add(it) }
                        bean.homeWorkCompletion = list
                    }
                    bean
                }
        // zip emits once both requests have produced a value; an error in either one sends result
        // the status "-1" bean.
        val priseObserv = userApi.checkPrise(UserManager.user!!.phoneNum!!, phone, dayT,
                Utils.sign(UserManager.user!!.phoneNum!!, "I"))
        // The combined result is evaluated lazily by the subscriber
        Observable.zip(observ, priseObserv,
                BiFunction<SubmitWorkBean, PriseResponse, () -> SubmitWorkBean> { work, priseCheck ->
                    val go = {
                        if(priseCheck.status == "0") {
                            // Prise is copied only when the check's status is "0"; otherwise work
                            // keeps whatever prise it arrived with.
                            work.prise = priseCheck.prise
                        }
                        work
                    }
                    // The merge is returned as a function, so copying prise into work runs in the
                    // subscriber on the main thread.
                    go
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{showLoading()}
                .doOnTerminate{hideLoading()}
                .subscribe(
                        { result(it()) },
                        { result(SubmitWorkBean().apply { status = "-1"; remarks = "请求失败，请重试" }) }
                )
    }


    /**
     * The signature always uses today's date, whatever startDate and endDate are. A failure reaches
     * result as status "-1".
     */
    fun getStudentWork(phone:String, startDate:String, endDate:String, result:(SubmitWorkBean)->Unit) {
        // The given dates are passed through unchanged, unlike the other overload, which fixes
        // both to today.
        ScoreApiImpl.getSubmitWorkPlusToday(phone, startDate, endDate,
                Utils.sign(phone, SimpleDateFormat(("yyyy-MM-dd")).format(Date()), "D"))
                .map { bean ->
                    bean.homeWorkCompletion?.run {
                        val list = ArrayList<ScoreItem>()
                        // This is the same movement_type 0 filter as in the single-day overload.
                        forEach { if (it.movement_type == 0) list.add(it) }
                        bean.homeWorkCompletion = list
                    }
                    bean
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{showLoading()}
                .doOnTerminate{hideLoading()}
                .subscribe(
                        { result(it) },
                        { result(SubmitWorkBean().apply { status = "-1"; remarks = "请求失败，请重试" }) }
                )
    }

}
