/*
 * Lets the user set a new password after a phone and verification code have been obtained, then
 * submits the phone, new password and code through the activity-scoped UserInfoViewModel.
 * newInstance stores phone and code in the arguments, and observeViewModel copies them into fields
 * that the submit handler later reads. Two password fields each have a watcher that re-runs
 * verifyEnable, so the submit button tracks both inputs on every edit. Eye icons toggle each field
 * between hidden and visible text. A successful reply posts a ResetPwdEvent, shows a toast and
 * removes the fragment from its parent manager.
 */
package com.ixdetia.health.userinfo.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.databinding.FragmentResetPwdBinding
import com.ixdetia.health.event.ResetPwdEvent
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class ResetPwdFragment : BaseFragment(), View.OnClickListener {
    
    /**
     * Obtained with activityViewModels, so this is the same instance that other fragments of the
     * host activity get.
     */
    private val mUserInfoViewModel: UserInfoViewModel by activityViewModels()
    private lateinit var mBinding: FragmentResetPwdBinding
    
    /**
     * Both fields are lateinit and are only assigned in observeViewModel, so reading them before
     * that call throws.
     */
    private lateinit var mPhone: String
    private lateinit var mCode: String
    
    override fun observeViewModel() {
        // A missing key yields an empty string instead of null.
        mPhone = requireArguments().getString("phone", "")
        mCode = requireArguments().getString("code", "")
    }
    
    override fun initViewBinding(): View {
        mBinding = FragmentResetPwdBinding.inflate(layoutInflater)
        
        initView()
        return mBinding.root
    }
    
    private fun initView() {
        mBinding.ivPwdEye.setOnClickListener(this)
        mBinding.ivPwdEye1.setOnClickListener(this)
        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                verifyEnable()
            }
            
            override fun afterTextChanged(s: Editable?) {
            
            }
        })
        mBinding.etPwd1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                verifyEnable()
            }
            
            override fun afterTextChanged(s: Editable?) {
            
            }
            
        })
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)
    }
    
    /**
     * Enabled only when the first field has at least 6 characters and the second matches it
     * exactly; for example, "abc123"/"abc123" enables, "abc12"/"abc12" does not, and
     * "abc123"/"abc124" does not.
     */
    private fun verifyEnable() {
        mBinding.tvSubmit.isEnabled = (mBinding.etPwd.text.length >= 6) && (mBinding.etPwd1.text.toString() ==
                mBinding.etPwd.text.toString())
    }
    
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_pwd_eye -> {
                // The selected flag serves as the toggle state, so the icon appearance and the
                // input type stay in step.
                mBinding.ivPwdEye.isSelected = !mBinding.ivPwdEye.isSelected
                if (mBinding.ivPwdEye.isSelected) {
                    mBinding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    mBinding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            R.id.iv_pwd_eye1 -> {
                mBinding.ivPwdEye1.isSelected = !mBinding.ivPwdEye1.isSelected
                if (mBinding.ivPwdEye1.isSelected) {
                    mBinding.etPwd1.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    mBinding.etPwd1.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            R.id.iv_back -> {
                // Removes this fragment from the parent manager; commitAllowingStateLoss lets the
                // commit go through even after state has been saved.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            R.id.tv_submit -> {
                val pwd = mBinding.etPwd.text.toString()
                // The request sends only the first field's text, because verifyEnable has already
                // required both fields to match.
                mUserInfoViewModel.resetPwd(mPhone, pwd, mCode) {
                    // Only status "0" is handled; any other status leaves the screen open with no
                    // feedback here.
                    if (it.status == "0") {
                        EventBus.getDefault().post(ResetPwdEvent())
                        ToastUtils.showToast("修改密码成功")
                        parentFragmentManager.beginTransaction().remove(this)
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    }
    
    companion object {
        /**
         * Stores phone and code under the keys that observeViewModel reads back.
         */
        fun newInstance(phone: String, code: String): ResetPwdFragment {
            val args = Bundle()
            args.putString("phone", phone)
            args.putString("code", code)
            val fragment = ResetPwdFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
