/*
 * Shows a student's homework results: a weekly line chart, today's laps, time and speed against
 * their targets, and a list of completion items. observeViewModel attaches the adapter to a list
 * the fragment owns, asks the activity-scoped ScoreViewModel to load work, and sends each
 * StudentStore.studentLiveDate emission to fillDate. onResume repeats the load so the data is
 * requested again whenever the screen comes back. fillDate edits that list in place and then
 * refreshes the adapter.
 */
package com.ixdetia.health.score.student

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.core.ScoreViewModel
import com.ixdetia.health.core.SubmitWorkBean
import com.ixdetia.health.databinding.FragmentStudentScoreBinding
import com.ixdetia.health.rank.WorkerUtils
import com.ixdetia.health.score.ScoreItemAdapter
import com.ixdetia.health.score.bean.ScoreItem
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils

class StudentScoreFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so fragments in the same activity share one instance.
     */
    private val scoreViewModel: ScoreViewModel by activityViewModels<ScoreViewModel>()
    private lateinit var mBinding: FragmentStudentScoreBinding
    private lateinit var mAdapter: ScoreItemAdapter
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val mDatas = mutableListOf<ScoreItem>()


    override fun observeViewModel() {
        mBinding.recyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = ScoreItemAdapter(mDatas)
        mBinding.recyclerview.adapter = mAdapter
        scoreViewModel.getWork {
            // Statuses "0" and "1" are silent; any other status, for example "2", shows its
            // remarks as a toast.
            if (it.status != "0" && it.status != "1") {
                ToastUtils.showToast(it.remarks)
            }
        }
        // The adapter is created before this observer is registered, so fillDate can safely call
        // notifyDataSetChanged.
        StudentStore.studentLiveDate.observe(this) { bean ->
            fillDate(bean)
        }
    }


    override fun onResume() {
        super.onResume()
        scoreViewModel.getWork {
            if (it.status != "0" && it.status != "1") {
                ToastUtils.showToast(it.remarks)
            }
        }
    }

    override fun initViewBinding(): View {
        mBinding = FragmentStudentScoreBinding.inflate(layoutInflater)
        mBinding.tvMoreHistory.setOnClickListener {
        }
        return mBinding.root
    }

    /**
     * Null data or a null completion list skips every view update but still empties the list
     * below.
     */
    private fun fillDate(data: SubmitWorkBean?) {
        data?.let { bean ->
            bean.homeWorkCompletion?.let {
                val lineData = WorkerUtils.formatWeek(it)
                // Seven day labels starting with Sunday, matched to the weekly points.
                val time = listOf("日", "一", "二", "三", "四", "五", "六")
                mBinding.viewLine.updateTime(lineData, time)
                val job = WorkerUtils.getToday(bean)
                // With no job for today the numbers show "--" and the empty-state views replace
                // the progress circle.
                if (job != null) {
                    mBinding.tvLabelCircle.text = "总圈数/" + job.work_lenght.toString()
                    mBinding.tvCircle.text = job.lenght.toString()
                    mBinding.tvLabelTime.text = "总时间/" + Utils.formatTime(job.work_movement_time)
                    mBinding.tvTime.text = Utils.formatTime(job.movement_time)
                    mBinding.tvLabelSpeed.text = "圈速(" + job.work_speed + "/分钟)"
                    mBinding.tvSpeed.text = job.speed.toString()
                    // Both branches set the same visibility; only the title text depends on
                    // task_status being 1.
                    if (job.task_status == 1) {
                        mBinding.tvTitleJob.text = "今天作业已完成"

                        mBinding.viewCircle.visibility = View.VISIBLE
                        mBinding.viewBgTodayWork.visibility = View.GONE
                        mBinding.tvTodayWorkEmpty.visibility = View.GONE
                        mBinding.tvTodayWorkData.visibility = View.GONE

                    } else {
                        mBinding.tvTitleJob.text = "今天作业未完成"

                        mBinding.viewCircle.visibility = View.VISIBLE
                        mBinding.viewBgTodayWork.visibility = View.GONE
                        mBinding.tvTodayWorkEmpty.visibility = View.GONE
                        mBinding.tvTodayWorkData.visibility = View.GONE
                    }
                    // A target of zero laps overrides either title set above.
                    if (job.work_lenght == 0) {
                        mBinding.tvTitleJob.text = "今天没有作业"
                    }
                    mBinding.viewCircle.setData(
                        job.per_lenght,
                        job.per_movement_time,
                        job.per_speed
                    )
                } else {
                    mBinding.tvCircle.text = "--"
                    mBinding.tvTime.text = "--"
                    mBinding.tvSpeed.text = "--"

                    mBinding.tvTitleJob.text = "今天没有作业"

                    mBinding.viewCircle.visibility = View.GONE
                    mBinding.viewBgTodayWork.visibility = View.VISIBLE
                    mBinding.tvTodayWorkEmpty.visibility = View.VISIBLE
                    mBinding.tvTodayWorkData.visibility = View.GONE

                }
            }
        }
        // Rebuilt on every emission, so stale items never remain after new data arrives.
        mDatas.clear()
        data?.homeWorkCompletion?.forEach {
            mDatas.add(it)
        }
        mAdapter.notifyDataSetChanged()
    }


}
