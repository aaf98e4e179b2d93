/*
 * Loads the current month's work summary with today's task attached, keeps only the completion
 * items whose movement_type is 0, and hands the bean to a callback on the main thread. The
 * requests run on the io scheduler. The month range is computed in GMT+8, while the sign uses
 * today's date in the default time zone.
 */
package com.ixdetia.health.core

import android.util.Log
import com.ixdetia.basekit.ui.BaseViewModel
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.score.bean.ScoreItem
import com.ixdetia.health.score.student.StudentStore
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ScoreViewModel : BaseViewModel() {
    val scoreApi: IScoreApi by lazy {
        NetServer.createServer(IScoreApi::class.java)
    }

    fun getWork(result:(SubmitWorkBean)->Unit) {
        //日期格式
        var sdf = SimpleDateFormat("yyyy/MM/dd")

        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("GMT+8:00")
        sdf.timeZone = cal.timeZone


        //第一天
        cal[cal[Calendar.YEAR], cal[Calendar.MONTH], 1, 0, 0] = 0
        val start = sdf.format(cal.time)
        //最后一天
        cal.roll(Calendar.DATE, -1)
        // The 23:59:59 time is set, but only the date part is formatted into end.
        cal[cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE], 23, 59] = 59
        val end = sdf.format(cal.time)



        // UserManager.user and its phoneNum must be non-null; otherwise the !! calls throw before
        // any request is made.
        ScoreApiImpl.getSubmitWorkPlusToday(
            UserManager.user!!.phoneNum!!, start, end,
            Utils.sign(
                UserManager.user!!.phoneNum!!,
                SimpleDateFormat("yyyy-MM-dd").format(Date()),
                "D"
            )
        ).map {
            // A null list is left unchanged; otherwise it is replaced by a new filtered list.
            it.homeWorkCompletion?.let { items ->
                // 只保留 movement_type 为 0 的数据
                val kept = ArrayList<ScoreItem>()
                for (item in items) {
                    if (item.movement_type == 0) {
                        kept.add(item)
                    }
                }
                it.homeWorkCompletion = kept
            }
            it
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The bean is stored before the callback runs. An error is logged and reaches
                // result as status "-1", with nothing stored.
                StudentStore.setStudentDate(it)
                result(it)
                Log.e("DDD","getwork status=${it.status},list=${it.homeWorkCompletion?.size}")
            },{
                Log.e("DDD","getWork error",it)
                result(SubmitWorkBean().apply { status = "-1"; remarks = "请求失败，请重试" })
            })
    }


}
