/*
 * Lets the user pick one of four role images and then opens a follow-up form for that role. The
 * phone number arrives in the arguments, and the selected view is kept in mSelectView so that only
 * one image is selected at a time. On submit, a UserInfo is built from the phone and a role code
 * taken from the selected view. A teacher role adds a TeacherInfoFragment and a student role adds
 * a StudentInfoFragment into fl_subview.
 */
package com.ixdetia.health.userinfo.ui

import android.os.Bundle
import android.view.View
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.databinding.UserinfoFragmentSelectRoleBinding
import com.ixdetia.health.userinfo.UserInfo

class SelectRoleFragment : BaseFragment(), View.OnClickListener {
    
    private lateinit var mBinding: UserinfoFragmentSelectRoleBinding
    /**
     * The currently chosen role image, or null until the first pick.
     */
    private var mSelectView: View? = null
    private var user: UserInfo? = null
    private var phone = ""
    
    override fun observeViewModel() {
        if (arguments != null)
            // Reads the phone only if arguments exist, otherwise it stays empty; a bundle without
            // "phone" throws here because of the non-null assertion.
            phone = requireArguments().getString("phone")!!
    }
    
    override fun initViewBinding(): View {
        mBinding = UserinfoFragmentSelectRoleBinding.inflate(layoutInflater)
        initView()
        return mBinding.root
    }
    
    private fun initView() {
        mBinding.ivTeacherFemale.setOnClickListener(this)
        mBinding.ivTeacherMale.setOnClickListener(this)
        mBinding.ivStudentFemale.setOnClickListener(this)
        mBinding.ivStudentMale.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
    }
    
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_teacher_female, R.id.iv_teacher_male,
            R.id.iv_student_female, R.id.iv_student_male -> {
                // Tapping the already selected image keeps it selected; choosing a different one
                // clears the previous one.
                v.isSelected = true
                if (v != mSelectView) {
                    mSelectView?.isSelected = false
                    mSelectView = v
                    // After the first pick, submit is enabled and nothing here disables it again.
                    mBinding.tvSubmit.isEnabled = true
                }
            }
            R.id.tv_submit -> {
                val userInfo = UserInfo()
                userInfo.phoneNum = phone
                // Role codes by view: teacher female "0", teacher male "1", student female "2",
                // student male "3"; with no selection the role stays unset.
                when (mSelectView?.id) {
                    R.id.iv_teacher_female -> {
                        userInfo.role = "0"
                    }
                    R.id.iv_teacher_male -> {
                        userInfo.role = "1"
                    }
                    R.id.iv_student_female -> {
                        userInfo.role = "2"
                    }
                    R.id.iv_student_male -> {
                        userInfo.role = "3"
                    }
                }
                // The next form is added rather than replaced, so this fragment stays underneath;
                // with no selection, no fragment is added.
                if (mSelectView?.id == R.id.iv_teacher_female ||
                    mSelectView?.id == R.id.iv_teacher_male
                ) {
                    parentFragmentManager.beginTransaction()
                        .add(R.id.fl_subview, TeacherInfoFragment.newInstance(userInfo))
                        .commitAllowingStateLoss()
                } else if (mSelectView?.id == R.id.iv_student_female ||
                    mSelectView?.id == R.id.iv_student_male
                ) {
                    parentFragmentManager.beginTransaction()
                        .add(R.id.fl_subview, StudentInfoFragment.newInstance(userInfo))
                        .commitAllowingStateLoss()
                }
            }
        }
    }
    
    companion object {
        /**
         * Stores the phone under the key that observeViewModel reads.
         */
        fun newInstance(phone: String): SelectRoleFragment {
            val args = Bundle()
            args.putString("phone", phone)
            val fragment = SelectRoleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
