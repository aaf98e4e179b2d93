/*
 * Shows a screen where the user types a 4-digit code sent to a phone number, then either logs in
 * or moves on to password reset. Arguments are read when the view is created, and that also starts
 * a 60-second countdown before a resend is allowed. Submitting in login mode calls loginByCode on
 * the view model shared with the activity, and the observed getCodeResult decides where to go
 * next. Otherwise a ResetPwdFragment is added with the phone number and the typed code. EventBus
 * registration in observeViewModel is paired with unregistration in onDestroy, and a ResetPwdEvent
 * removes this fragment.
 */
package com.ixdetia.health.userinfo.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.databinding.UserinfoFragmentPhoneCodeBinding
import com.ixdetia.health.event.LoginEvent
import com.ixdetia.health.event.ResetPwdEvent
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.utils.ToastUtils
import com.task.utils.observe
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneCodeFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: UserinfoFragmentPhoneCodeBinding

    /**
     * activityViewModels gives the host activity's instance, so this fragment shares state with
     * the activity's other fragments.
     */
    private val mUserInfoViewModel: UserInfoViewModel by activityViewModels()

    private var mCountdownDisposable: Disposable? = null

    private var mPhone = ""
    /**
     * If no arguments are set, mPhone stays empty and this stays false, so submit takes the
     * reset-password path.
     */
    private var mIsLogin = false

    companion object {
        /**
         * The keys "phone" and "login" must match the ones initData reads.
         */
        fun newInstance(phone: String, isLogin: Boolean): PhoneCodeFragment {
            val fragment = PhoneCodeFragment()
            val args = Bundle()
            args.putString("phone", phone)
            args.putBoolean("login", isLogin)
            fragment.arguments = args
            return fragment
        }
    }

    override fun observeViewModel() {
        // This needs a @Subscribe method on the class, which onUserChange provides.
        EventBus.getDefault().register(this)

        doLoading(mUserInfoViewModel)
        observe(mUserInfoViewModel.getCodeResult) {
            // Status "0" opens the main route and posts LoginEvent(0). Status "1" adds
            // SelectRoleFragment into fl_subview. Any other status shows remarks, or a fallback
            // message when remarks is null.
            if (TextUtils.equals("0", it.status)) {
                ARouter.getInstance().build("/main/main").navigation(activity)
                EventBus.getDefault().post(LoginEvent(0))
            } else if (TextUtils.equals("1", it.status)) {
                parentFragmentManager.beginTransaction()
                    .add(R.id.fl_subview, SelectRoleFragment.newInstance(mPhone))
                    .commitAllowingStateLoss()
            } else {
                ToastUtils.showToast(it.remarks ?: "登录失败，请重试")
            }
        }
    }

    override fun initViewBinding(): View {
        mBinding = UserinfoFragmentPhoneCodeBinding.inflate(layoutInflater)
        // initData must run before initView, because initView reads mIsLogin for the button label.
        // Both need mBinding to be inflated first.
        initData()
        initView()
        return mBinding.root
    }

    private fun initData() {
        if (arguments == null) return
        mPhone = requireArguments().getString("phone", "")
        mIsLogin = requireArguments().getBoolean("login")
        mBinding.tvHintTitle.text = String.format("已发送4位验证码至 %s", mPhone)
        // The countdown starts at once because a code is taken to have been sent before this
        // screen opens.
        startCountDown()
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvResend.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)

        mBinding.tvSubmit.text = if (mIsLogin) "确定" else "下一步"

        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This runs on every edit, so the submit button's state always follows the current
                // input.
                verifyCode()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun verifyCode() {
        // The button is enabled only at exactly 4 characters: "123" and "12345" disable it, while
        // "1234" enables it.
        mBinding.tvSubmit.isEnabled = mBinding.etCode.text.toString().length == 4
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.iv_back -> {
                parentFragmentManager.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
            }

            R.id.tv_resend -> {
                // Status "0" or "1" restarts the countdown. The remarks are shown as a toast for
                // every status.
                mUserInfoViewModel.getCode(mPhone, 0) {
                    if (TextUtils.equals(
                            "0",
                            it.status
                        ) || TextUtils.equals("1", it.status)
                    ) {
                        // 验证码发送成功
                        startCountDown()
                    }
                    ToastUtils.showToast(it.remarks)
                    Log.e("DDD", "login result-$it")
                }
            }

            R.id.tv_submit -> {
                // In reset mode the code is passed on to ResetPwdFragment without being checked
                // here.
                if (mIsLogin) {
                    // 登录
                    mUserInfoViewModel.loginByCode(mPhone, mBinding.etCode.text.toString())
                } else {
                    // 重置密码页
                    parentFragmentManager.beginTransaction()
                        .add(
                            R.id.fl_subview,
                            ResetPwdFragment.newInstance(mPhone, mBinding.etCode.text.toString())
                        )
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        mBinding.tvResend.isEnabled = false
        // intervalRange emits 0 through 59, the first at once and then one per second. The label
        // therefore counts 60 down to 1, and completion re-enables the resend button.
        mCountdownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { time ->
                mBinding.tvResend.text = String.format("重新获取（%d）", 60 - time)
            }
            .doOnComplete {
                mBinding.tvResend.isEnabled = true
                mBinding.tvResend.text = "重新获取"
            }
            .subscribe()
    }

    override fun onDestroy() {
        Log.e("DDD", "ondestroy")
        super.onDestroy()
        // Disposing stops pending ticks from writing to the binding after the fragment is
        // destroyed.
        if (mCountdownDisposable != null && !mCountdownDisposable!!.isDisposed) {
            mCountdownDisposable!!.dispose()
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivery on the main thread lets the fragment transaction below run safely on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChange(resetPwdEvent: ResetPwdEvent) {
        // 重置密码完成之后 退出这个fragment
        Log.e("DDD", "MeFragment user change")
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }
}
