/*
 * Lists the jobs a teacher has set for the current month. observeViewModel builds an adapter over
 * mData and calls getData. getData signs and sends a request through IJobApi.getJob, then on the
 * main thread turns the response into JobBean rows appended to mData, which the adapter shares.
 * observeViewModel reads mBinding, so initViewBinding must have run first. onDestroy disposes the
 * pending request.
 */
package com.ixdetia.health.userinfo

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.R
import com.ixdetia.health.databinding.UserinfoActivityTeacherJobBinding
import com.ixdetia.health.job.IJobApi
import com.ixdetia.health.job.JobListReponse
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar

class TeacherJobActivity : BaseActivity() {
    private lateinit var mBinding: UserinfoActivityTeacherJobBinding
    /**
     * The slash pattern is used for the request dates and for the sign. dataFormatDash appears
     * only in the log line.
     */
    private val dataFormat = SimpleDateFormat("yyyy/MM/dd")
    private val dataFormatDash = SimpleDateFormat("yyyy-MM-dd")
    private lateinit var mAdapter: BaseQuickAdapter<JobBean, BaseViewHolder>
    /**
     * The adapter holds this same list, so adding here followed by notifyDataSetChanged is enough
     * to refresh the list.
     */
    private val mData = mutableListOf<JobBean>()
    private var mDisposable: Disposable? = null
    override fun observeViewModel() {
        mAdapter = object : BaseQuickAdapter<JobBean, BaseViewHolder>(R.layout.adapter_teacher_job, mData) {
            override fun convert(holder: BaseViewHolder, item: JobBean) {
                holder.setText(R.id.tv_name, item.jobName)
                holder.setText(R.id.tv_data, item.jobTime)
                holder.setText(R.id.tv_count, item.jobCount.toString() + "")
            }
        }
        mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview.adapter = mAdapter
        getData()
    }

    override fun initViewBinding() {
        mBinding = UserinfoActivityTeacherJobBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.ivBack.setOnClickListener { finish() }
    }

    /**
     * 发送请求，获取老师布置的本月作业
     */
    fun getData() {
        val server = NetServer.createServer(IJobApi::class.java)
        // Both !! throw if no user is stored or it has no phone number, so this screen needs a
        // logged-in user.
        val phoneNum = UserManager.getUser()!!.phoneNum!!
        val calendar = Calendar.getInstance()
        val now = calendar.time
        val endDate = dataFormat.format(calendar.time)
        // Setting the day to 1 moves the calendar to the start of this month. now keeps the
        // earlier Date, so the range runs from the 1st of this month to today.
        calendar[Calendar.DAY_OF_MONTH] = 1
        val startDate = dataFormat.format(calendar.time)
        Log.e(
            "http",
            "sing s=" + dataFormatDash.format(calendar.time) + ",e=" + dataFormatDash.format(now)
        )
        // The sign covers the phone number and the same two slash-formatted strings sent as
        // startDate and endDate.
        val sign = Utils.sign(phoneNum, dataFormat.format(calendar.time), dataFormat.format(now))
        // The request runs on the io scheduler and results arrive on the main thread. Loading
        // shows on subscribe and is hidden on completion or in the error handler.
        mDisposable = server.getJob(phoneNum, startDate, endDate, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doOnComplete { hideLoading() }
            .subscribe({ response: JobListReponse ->
                if (response.status == "0" || response.counta > 0) {
                    // This block runs when status is "0" or counta is above zero. A null class1
                    // adds no rows, but the list is still refreshed.
                    val clazzBeans = response.class1
                    if (clazzBeans != null) {
                        for (clazzBean in clazzBeans) {
                            val jobBean = JobBean()
                            jobBean.jobCount = clazzBean.cylinder_number
                            // Model 0 gives the row the name 基础训练. Any other model uses
                            // Length_of_time, so a value of 15 gives "15分钟限时".
                            jobBean.jobName =
                                if (clazzBean.model == 0) "基础训练" else clazzBean.Length_of_time.toString() + "分钟限时"
                            // jobTime joins the two dates with " - ", as they come from the
                            // server.
                            jobBean.jobTime = clazzBean.start_date + " - " + clazzBean.end_date
                            // Rows are only appended and never cleared, so each getData call adds
                            // to what mData already holds.
                            mData.add(jobBean)
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }, { hideLoading() })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The request is let go with the screen, so its answer no longer reaches these views.
        mDisposable?.dispose()
    }
}
