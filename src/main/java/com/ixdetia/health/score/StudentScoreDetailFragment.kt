/*
 * Shows one student's exercise results for a day, a week or a month, chosen by the type argument
 * passed through newInstance. observeViewModel reads the arguments and turns the type into a begin
 * and end date, formatted as yyyy/MM/dd in GMT+8. It then asks the activity-scoped TeacherModule
 * for that student's work. The reply fills one of two layouts: a card for today through
 * initTodayView, or a scrolling history with totals, a line chart and a list through
 * initHistoryView. type is read from the arguments before the request, and the callbacks read it
 * again to pick the layout and chart axis.
 */
package com.ixdetia.health.score

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.core.SubmitWorkBean
import com.ixdetia.health.databinding.FragmentStudentScoreDetailBinding
import com.ixdetia.health.rank.WorkerUtils
import com.ixdetia.health.score.bean.ScoreItem
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class StudentScoreDetailFragment : BaseFragment() {


    private lateinit var mBinding: FragmentStudentScoreDetailBinding

    /**
     * Period selector read from the arguments: 0 is today, 1 the current week, 2 the current
     * month.
     */
    private var type = 0

    private lateinit var mUserInfo: UserInfo
    /**
     * Scoped to the host activity, so this instance is shared with the activity and any other
     * fragments that use it.
     */
    private val mModel: TeacherModule by activityViewModels()

    companion object {
        // Stores type and the serializable user under the same keys that observeViewModel reads
        // back.
        fun newInstance(type: Int, user: UserInfo): StudentScoreDetailFragment {
            val args = Bundle()
            val fragment = StudentScoreDetailFragment()
            args.putInt("type", type)
            args.putSerializable("user", user)
            fragment.arguments = args
            return fragment
        }
    }

    override fun observeViewModel() {
        type = requireArguments().getInt("type")
        mUserInfo = requireArguments().getSerializable("user") as UserInfo
        doLoading(mModel)
        val format = SimpleDateFormat("yyyy/MM/dd")
        format.timeZone = TimeZone.getTimeZone("GMT+8:00")

        var begin = ""
        var end = ""
        // For today, begin and end are the same date, so the request covers a single day.
        if (type == 0) {
            begin = format.format(Date())
            end = begin
        } else if (type == 1) {
            val c = Calendar.getInstance()
            c.timeZone = TimeZone.getTimeZone("GMT+8:00")
            // DAY_OF_WEEK is 1 for Sunday, so this counts days since Sunday; Wednesday is 4,
            // giving 3 steps back to Sunday.
            val weekday = c[Calendar.DAY_OF_WEEK] - 1
            repeat(weekday) {
                c.add(Calendar.DAY_OF_MONTH, -1)
            }
            // Sets the time to midnight; only the date part is formatted, so the begin string
            // shows just the Sunday's date.
            c[c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH], 0, 0] =
                0
            begin = format.format(c.time)
            //第二个星期的日期
            c.add(Calendar.DAY_OF_MONTH, 7)
            // End is the Sunday seven days after begin; begin Sunday the 3rd gives end Sunday the
            // 10th.
            end = format.format(c.time)
        } else if (type == 2) {
            val c = Calendar.getInstance()
            c.timeZone = TimeZone.getTimeZone("GMT+8:00")
            // Moves to the first of the month at 00:00:00.
            c[c[Calendar.YEAR], c[Calendar.MONTH], 1, 0, 0] = 0
            begin = format.format(c.time)
            // last day of the current month
            c.roll(Calendar.DAY_OF_MONTH, -1)
            // Rolling day 1 back by one wraps to the month's last day without changing the month,
            // so February 1st in a non-leap year becomes the 28th; the time is then set to
            // 23:59:59.
            c[c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH], 23, 59] =
                59
            end = format.format(c.time)
        }
        mModel.getStudentWork(mUserInfo.phoneNum!!, begin, end) {
            // Status 0 and 1 are both treated as a usable reply; any other status only shows the
            // remarks text.
            if (it.status == "0" || it.status == "1") {
                if (type == 0) {
                    mBinding.cardview.visibility = View.VISIBLE
                    mBinding.viewScroll.visibility = View.GONE
                    //today
                    initTodayView(it)
                } else {
                    mBinding.cardview.visibility = View.GONE
                    mBinding.viewScroll.visibility = View.VISIBLE
                    //history
                    initHistoryView(it)
                }
            } else {
                ToastUtils.showToast(it.remarks)
            }
        }
    }

    private fun initHistoryView(data: SubmitWorkBean) {
        mBinding.tvTotalCircle.setText("${data.sum_cylinder_number}")
        mBinding.tvTotalTime.setText(Utils.formatTime(data.sum_Length_of_time))
        mBinding.tvTotalSpeed.setText(String.format("%.1f/分钟", data.average_speed))
        mBinding.tvTotalJobRate.setText(String.format("%.1f", data.average_per) + "%")
        if (type == 1) {
            val dataList = WorkerUtils.formatWeek(data.homeWorkCompletion)
            // Labels the x axis Sunday through Saturday, matching the Sunday-based range built for
            // type 1.
            val xAis = listOf("日", "一", "二", "三", "四", "五", "六")

            mBinding.viewLine.updateTime(dataList, xAis)
        } else {
            mBinding.tvLabelTitle.setText("本月数据")
            // Ticks are at 1, then every five days up to 25, then the month's last day; that day
            // count comes from a Calendar in the device's default time zone rather than GMT+8.
            val xAis =
                listOf(
                    "1",
                    "5",
                    "10",
                    "15",
                    "20",
                    "25",
                    "${Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)}"
                )
            val dataList = WorkerUtils.formatMonth(data.homeWorkCompletion)
            mBinding.viewLine.updateTime(dataList, xAis)
        }

        val list = data.homeWorkCompletion
        // With no records the list is left unset; otherwise the records are copied into a new
        // ArrayList for the adapter.
        if (list != null) {
            mBinding.recyclerview.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val dataList = ArrayList<ScoreItem>()
            dataList.addAll(list)
            Log.e("DDD", "set work" + dataList.size)
            val adapter = ScoreItemAdapter(dataList)
            mBinding.recyclerview.adapter = adapter
        }
    }

    private fun initTodayView(data: SubmitWorkBean) {
        val todayWork = WorkerUtils.getToday(data)
        if (todayWork != null) {
            mBinding.viewCircle.setData(
                todayWork.per_lenght,
                todayWork.per_movement_time,
                todayWork.per_speed
            )

            mBinding.cardTvLabelCircle.setText("总圈数/${todayWork.work_lenght}")
            mBinding.cardTvCircle.setText("${todayWork.lenght}")
            mBinding.tvLabelTime.setText("总时间/${Utils.formatTime(todayWork.work_movement_time)}")
            mBinding.tvTime.setText(Utils.formatTime(todayWork.movement_time))
            mBinding.cardTvLabelSpeed.setText("圈速(${todayWork.work_speed}/分钟)")
            mBinding.tvSpeed.setText("${todayWork.speed}")
        }
        // Runs after the fill above, so a record with a zero target and zero laps is shown as an
        // empty ring with dashes, while the label texts set above stay.
        if (todayWork == null || (todayWork.work_lenght == 0 && todayWork.lenght == 0)) {
            mBinding.viewCircle.setData(0, 0, 0)

            mBinding.cardTvCircle.setText("--")
            mBinding.tvTime.setText("--")
            mBinding.tvSpeed.setText("--")
        }
    }

    override fun initViewBinding(): View {
        mBinding =
            FragmentStudentScoreDetailBinding.inflate(layoutInflater)
        initView()
        return mBinding.root
    }

    private fun initView() {
    }
}
