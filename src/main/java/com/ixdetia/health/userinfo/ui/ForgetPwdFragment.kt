/*
 * Screen for asking for a password reset code by phone. Submit asks the shared view model for a
 * code, either for the signed-in user's stored phone (reset mode) or for the typed phone. On
 * status "0" or "1" it stacks a PhoneCodeFragment inside fl_subview as a child. The submit button
 * follows the typed phone's validity. It registers with EventBus in observeViewModel and
 * unregisters in onDestroy, and either a ResetPwdEvent or the back button removes it from its
 * parent.
 */
package com.ixdetia.health.userinfo.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.databinding.FragmentForgetPwdBinding
import com.ixdetia.health.event.ResetPwdEvent
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 忘记密码
 */
class ForgetPwdFragment : BaseFragment(), View.OnClickListener {
    /**
     * Scoped to the host activity, so the activity and its other fragments share this view model's
     * state.
     */
    private val mUserInfoViewModel by activityViewModels<UserInfoViewModel>()
    /**
     * True means the signed-in user's stored phone is used, not the typed one.
     */
    private var mIsReset: Boolean = false
    private lateinit var mBinding: FragmentForgetPwdBinding
    private var mPhone: String? = null

    companion object {
        fun newInstance(isReset: Boolean) = ForgetPwdFragment().apply {
            arguments = Bundle().apply {
                putBoolean("reset", isReset)
            }
        }
    }

    override fun observeViewModel() {
        EventBus.getDefault().register(this)
        // With no arguments this falls back to normal mode, which uses the typed phone.
        mIsReset = arguments?.getBoolean("reset") ?: false
        mPhone = requireArguments().getString("phone", "")
        doLoading(mUserInfoViewModel)
    }

    override fun initViewBinding(): View? {
        // The binding must exist before initView, which attaches listeners to its views.
        mBinding = FragmentForgetPwdBinding.inflate(layoutInflater)
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                verifyEnable()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }


    /**
     * Runs on every edit of the phone field; until the first edit the button keeps its state from
     * the layout.
     */
    private fun verifyEnable() {
        if (
            Utils.checkPhone(mBinding.etPhone.text.toString())
        ) {
            mBinding.tvSubmit.isEnabled = true
        } else {
            mBinding.tvSubmit.isEnabled = false
        }
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> {
                // commitAllowingStateLoss lets the removal run even after the state is saved,
                // where commit would throw.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            R.id.tv_submit -> {
                if (mIsReset) {
                    // Request type 1 with the stored phone; the `!!` throws if there is no
                    // signed-in user or no phone.
                    mUserInfoViewModel.getCode(
                        UserManager.getUser()!!.phoneNum!!, 1
                    ) {
                        // Only status "0" or "1" opens the code screen, but the remarks toast
                        // shows for any status.
                        if (TextUtils.equals("0", it.status) || TextUtils.equals("1", it.status)) {
                            // The code screen gets the number the code was sent to.
                            childFragmentManager.beginTransaction().add(
                                R.id.fl_subview,
                                PhoneCodeFragment.newInstance(UserManager.getUser()!!.phoneNum!!, false)
                            ).commitAllowingStateLoss()
                        }
                        ToastUtils.showToast(it.remarks)
                        Log.e("DDD", "login result-" + it)
                    }
                } else {
                    // Captured once so the code screen gets the exact number the code was sent to,
                    // even if the field changes later.
                    val phone = mBinding.etPhone.text.toString()
                    mUserInfoViewModel.getCode(
                        phone, 0
                    ) {
                        if (TextUtils.equals("0", it.status) || TextUtils.equals("1", it.status)) {
                            // Added on top inside fl_subview rather than replacing this screen, so
                            // it goes away with this fragment.
                            childFragmentManager.beginTransaction().add(
                                R.id.fl_subview,
                                PhoneCodeFragment.newInstance(phone, false)
                            ).commitAllowingStateLoss()
                        }
                        ToastUtils.showToast(it.remarks)
                        Log.e("DDD", "login result-" + it)
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 用户数据发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChange(event: ResetPwdEvent) {
        Log.e("DDD", "MeFragment user change")
        // A ResetPwdEvent closes this screen the same way as the back button.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }


}
