/*
 * Fills the student profile screen from two sources. The header comes from the current user in
 * UserManager (avatar, name, sex label, school and grade), and the statistics come from each
 * SubmitWorkBean emitted by StudentStore.studentLiveDate. The header is redrawn when
 * observeViewModel runs, on every onResume, and whenever a UserChangeEvent arrives on the main
 * thread. The statistics update each time the LiveData emits. Taps on six entry views go through
 * one onClick that opens the matching activity, and EventBus registration in observeViewModel is
 * paired with unregistration in onDestroy.
 */
package com.ixdetia.health.me

import android.content.Intent
import android.util.Log
import android.view.View
import com.bumptech.glide.request.RequestOptions
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.common.GlideApp
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.core.SubmitWorkBean
import com.ixdetia.health.databinding.MeFragmentStudentBinding
import com.ixdetia.health.event.UserChangeEvent
import com.ixdetia.health.score.student.StudentStore
import com.ixdetia.health.userinfo.SettingActivity
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.friends.FriendsActivity
import com.ixdetia.health.utils.Utils
import com.ixdetia.health.zxing.ScanCaptureActivity1
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeForStudentFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: MeFragmentStudentBinding

    override fun observeViewModel() {
        // Registering is what lets onUserChange receive UserChangeEvent. Because this method uses
        // mBinding, initViewBinding must have run first.
        EventBus.getDefault().register(this)
        mBinding.viewFeedback.setOnClickListener(this)
        mBinding.viewSetting.setOnClickListener(this)
        mBinding.viewModify.setOnClickListener(this)
        mBinding.viewBinding.setOnClickListener(this)
        mBinding.ivChangeUser.setOnClickListener(this)
        mBinding.viewFriendCycle.setOnClickListener(this)

        // Each emitted SubmitWorkBean rewrites all four statistic fields through fillDate.
        StudentStore.studentLiveDate.observe(this) {
            fillDate(it)
        }
        fillView()
    }

    override fun initViewBinding(): View {
        mBinding = MeFragmentStudentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onClick(v: View?) {
        // The handler dispatches on the view id, and an id that is not listed does nothing.
        when (v!!.id) {
            R.id.iv_change_user -> {    // 点击切换身份
                startActivity(Intent(requireActivity(), ChangeUserActivity::class.java))
            }

            R.id.view_binding -> {       // 扫码绑定
                startActivity(Intent(requireActivity(), ScanCaptureActivity1::class.java))
            }
            R.id.view_friend_cycle -> {
                startActivity(Intent(requireActivity(),FriendsActivity::class.java))
            }
            R.id.view_feedback -> {
                startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
            }

            R.id.view_setting -> {
                startActivity(Intent(requireActivity(), SettingActivity::class.java))
            }

            R.id.view_modify -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        EditInfo2StudentActivity::class.java
                    )
                )

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChange(event: UserChangeEvent) {
        fillView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        fillView()
    }


    private fun fillView() {
        val info = UserManager.user()
        if (info != null) {
            Log.e("DDD", "format img=" + Utils.getSelfAvatorUrl(info))
            GlideApp.with(mBinding.ivAvator.context)
                .load(Utils.getSelfAvatorUrl(info))
                .apply(RequestOptions().circleCrop().error(Utils.getDefaultAvator(info.role)))
                .into(mBinding.ivAvator)
            mBinding.tvName.text = info.name

            // Role "1" or "3" selects the first label, and any other role value selects the
            // second.
            val sex = if (info.role == "1" || info.role == "3") "男" else "女"
            // The text joins sex, school and grade with " | ", and GradeUtils gets the same
            // separator for its own parts. For example, label 男, school A and grade text G give "男
            // | A | G".
            mBinding.tvDetail.text = sex + " | " + info.school
                .plus(" | ")
                .plus(GradeUtils.getInfoGrade(info, " | "))
        }

    }

    private fun fillDate(data: SubmitWorkBean) {
        mBinding.tvTotalCircle.text = data.sum_cylinder_number.toString()
        mBinding.tvTotalTime.text = Utils.formatTime(data.sum_Length_of_time)
        // 平均速度
        mBinding.tvTotalSpeed.text = String.format("%.1f/分钟", data.average_speed)
        Log.e("DDD", "xxx=" + data.average_per)
        // 作业达标率
        try {
            // A value of 87.66 shows as "87.7%". Any exception from formatting or setting the text
            // is caught and only logged, which leaves the previous text in place.
            mBinding.tvTotalJobRate.text = String.format("%.1f", data.average_per) + "%"
        } catch (e: java.lang.Exception) {
            Log.e("DDD", "xxxxxxxxxxxxxxxxxx error,per=" + data.average_per)
        }
    }
}
