/*
 * Lets the user publish a homework job. The screen starts with today as the date; the user then
 * picks a class, a date and a job type (with a duration for the limited type) and types a count.
 * verify() enables submit only once a class is picked and the count is non-empty. submit() sends
 * everything through IJobApi.createJob and closes the screen when the server reports status "0".
 */
package com.ixdetia.health.job

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.R
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.databinding.ActivityCreateJobBinding
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.bean.ClazzBean
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import com.ixdetia.health.weight.DialogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** 创建作业 */
class JobCreateActivity : BaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityCreateJobBinding
    /**
     * Formats both the shown date and the start_date and end_date sent to the server, so
     * mSelectTime must stay parseable by it in submit().
     */
    private var dataFormat = SimpleDateFormat("yyyy/MM/dd")
    private var mSelectTime: String? = null
    /**
     * Holds today's date, fixed when initView runs, and is compared with each picked date to
     * decide whether tvLabelToday shows.
     */
    private var mCurTime: String? = null
    /**
     * Set only from the class dialog; verify() keeps submit disabled while it is null, and
     * submit() reads its school, grade and clazz.
     */
    var mSelectClazz: ClazzBean? = null
    private var mLimitTimes = listOf("5分钟", "10分钟", "15分钟", "20分钟", "25分钟")
    /**
     * Holds an index into mLimitTimes, not minutes: submit() sends (index + 1) * 5, so the default
     * 0 gives 5 and index 2 gives 15.
     */
    private var mLimitTime = 0

    override fun initViewBinding() {
        mBinding = ActivityCreateJobBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        mBinding.ivBack.setOnClickListener { finish() }
    }

    private fun initView() {
        mSelectTime = dataFormat.format(Date())
        mCurTime = mSelectTime
        mBinding.tvSelectTime.text = dataFormat.format(Date())
        mBinding.tvJobTypeNormal.isSelected = true
        // Starts in the no-time-limit type, which disables the duration controls.
        setTypeEnable(false)
        mBinding.tvSubmit.setOnClickListener(this)
        mBinding.viewSelectTime.setOnClickListener(this)
        mBinding.tvJobTypeNormal.setOnClickListener(this)
        mBinding.tvJobTypeLimit.setOnClickListener(this)
        mBinding.viewSelectTimeLimit.setOnClickListener(this)
        mBinding.viewSelectClazz.setOnClickListener(this)
        mBinding.etCircle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Re-checks the submit button on every edit of the count field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                verify()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Switches between the two job types: the duration controls follow enable, and exactly one
     * type label is selected, which submit() reads to choose the mode.
     */
    private fun setTypeEnable(enable: Boolean) {
        mBinding.tvLimitTime.isEnabled = enable
        mBinding.viewSelectTimeLimit.isEnabled = enable
        mBinding.ivSelectLimitTime.isEnabled = enable
        mBinding.viewBgJobType.isEnabled = enable
        mBinding.tvJobTypeNormal.isSelected = !enable
        mBinding.tvJobTypeLimit.isSelected = enable
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            //选择作业类型 ->有时间限制
            R.id.tv_job_type_limit -> setTypeEnable(true)
            //选择作业类型 ->无时间限制
            R.id.tv_job_type_normal -> setTypeEnable(false)
            //选择班级
            R.id.view_select_clazz -> {
                // When the user has no class list, tapping does nothing and no dialog opens.
                val clazzs = UserManager.getUser()!!.clazzs
                if (clazzs != null) {
                    val infoList = mutableListOf<String>()
                    for (clazz in clazzs) {
                        infoList.add(GradeUtils.transformStr(clazz))
                    }
                    // The dialog returns a position, and infoList is built in the same order as
                    // clazzs, so that index picks the matching class.
                    DialogUtils.selectOne(this@JobCreateActivity, infoList) {
                        mSelectClazz = clazzs[it]
                        mBinding.tvClazz.text = infoList[it]
                        verify()
                    }
                }
            }
            //选择时间
            R.id.view_select_time -> {
                DialogUtils.showSelectTime(this@JobCreateActivity) {
                    Log.e("DDD", "selectDate=" + dataFormat.format(it))
                    mSelectTime = dataFormat.format(it)
                    mBinding.tvSelectTime.text = mSelectTime
                    // Both strings come from dataFormat, so equal text means the same calendar
                    // day.
                    if (TextUtils.equals(mSelectTime, mCurTime))
                        mBinding.tvLabelToday.visibility = View.GONE
                    else
                        mBinding.tvLabelToday.visibility = View.VISIBLE
                }
            }
            //选择限定时间
            R.id.view_select_time_limit -> {
                // Only the index is stored here; the minutes are computed in submit().
                DialogUtils.selectOne(this@JobCreateActivity, mLimitTimes) {
                    mLimitTime = it
                    mBinding.tvLimitTime.text = mLimitTimes[it]
                }
            }
            //提交
            R.id.tv_submit -> {
                submit()
            }
        }
    }

    /**
     * Runs after each count edit and each class pick; empty text or no class leaves submit
     * disabled.
     */
    fun verify() {
        mBinding.tvSubmit.isEnabled =
            mSelectClazz != null && mBinding.etCircle.text.isNotEmpty()
    }

    fun submit() {
        val api = NetServer.createServer(IJobApi::class.java)
        val calender = Calendar.getInstance()
        // mSelectTime is set in initView and by the date dialog, always through dataFormat, so
        // this parse reads text it produced.
        calender.time = dataFormat.parse(mSelectTime!!)!!
        // The day after the picked date becomes end_date, so the job runs from that day to the next.
        calender.add(Calendar.DATE, 1)
        // Builds the sign from the phone number and today's date as yyyy-MM-dd, not from the
        // picked date, with "B" as the last argument.
        val sign = Utils.sign(
            UserManager.getUser()!!.phoneNum!!,
            SimpleDateFormat("yyyy-MM-dd").format(Date()), "B"
        )
        // Mode is 0 for the no-limit type and 1 for the limited type. The duration is sent in both
        // modes (5 minutes if none was picked), and speed is always 0.
        api.createJob(
            UserManager.getUser()!!.phoneNum!!,
            if (mBinding.tvJobTypeNormal.isSelected) 0 else 1,
            mBinding.etCircle.text.toString(),
            (mLimitTime + 1) * 5,
            0,
            mSelectTime!!,
            dataFormat.format(calender.time),
            mSelectClazz!!.school!!,
            mSelectClazz!!.grade!!,
            mSelectClazz!!.clazz!!,
            sign,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Loading is hidden here on completion; the error handler hides it separately
                // because doOnComplete does not run after an error.
                hideLoading()
            }
            .doOnSubscribe { showLoading() }
            .subscribe({
                // Status "0" closes the screen, and the server's remarks are shown as a toast
                // either way.
                if (it.status == "0") {
                    finish()
                }
                ToastUtils.showToast(it.remarks)
            }, {
                ToastUtils.showToast("提交失败，请重试")
                hideLoading()
            })
    }

    override fun observeViewModel() {}

}
