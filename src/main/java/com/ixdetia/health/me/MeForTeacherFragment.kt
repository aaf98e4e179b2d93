/*
 * Fills the teacher profile screen from the current user in UserManager, showing the avatar, the
 * name, and a sex label joined with the school. Taps on five views are routed to four activities.
 * The header is filled once in observeViewModel and again on every onResume, so changes made in
 * the opened screens appear on return.
 */
package com.ixdetia.health.me

import android.content.Intent
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.databinding.MeFragmentTeacherBinding
import com.ixdetia.health.userinfo.SettingActivity
import com.ixdetia.health.userinfo.TeacherJobActivity
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.Utils

class MeForTeacherFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: MeFragmentTeacherBinding

    override fun observeViewModel() {
        mBinding.viewJob.setOnClickListener(this)
        mBinding.viewFeedback.setOnClickListener(this)
        mBinding.viewSetting.setOnClickListener(this)
        mBinding.tvEdit.setOnClickListener(this)
        mBinding.viewJobList.setOnClickListener(this)
        fillView()
    }

    override fun onResume() {
        super.onResume()
        fillView()
    }

    /**
     * This does nothing when no user is stored. The avatar is circle-cropped and falls back to a
     * role-based default if loading fails, and unlike the student screen the detail line has no
     * grade part.
     */
    fun fillView() {
        val info = UserManager.user()
        if (info != null) {
            Log.e("DDD", "load teacher me img=" + Utils.getSelfAvatorUrl(info))
            Glide.with(mBinding.ivAvator.context)
                .load(Utils.getSelfAvatorUrl(info))
                .apply(RequestOptions().circleCrop().error(Utils.getDefaultAvator(info.role)))
                .into(mBinding.ivAvator)
            mBinding.tvName.text = info.name
            // Role "1" or "3" picks the first label, and every other role picks the second.
            val sex = if (info.role == "1" || info.role == "3") "男" else "女"
            mBinding.tvDetail.text = sex + " | " + info.school
        }

    }

    override fun initViewBinding(): View {
        mBinding = MeFragmentTeacherBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.view_feedback -> {
                startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
            }

            // The job row and the edit text both open the same teacher editing screen.
            R.id.view_job, R.id.tv_edit -> {
                startActivity(Intent(requireActivity(), EditInfo2TeacherActivity::class.java))
            }
            R.id.view_setting->{
                startActivity(Intent(requireActivity(), SettingActivity::class.java))
            }
            R.id.view_job_list->{
                startActivity(Intent(requireActivity(), TeacherJobActivity::class.java))
            }
        }
    }
}
