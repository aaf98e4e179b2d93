/*
 * Runs a password login screen. It binds the phone and password fields, enables submit only while
 * the input passes its checks, and sends the credentials to the activity-scoped UserInfoViewModel.
 * The view model's callback picks the next step from the response status: it either goes to the
 * main route and posts a LoginEvent, or stacks a SelectRoleFragment over the form. The other
 * controls swap or stack sibling fragments, open the policy screen, or toggle password visibility.
 */
package com.ixdetia.health.userinfo.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.databinding.UserinfoFragmentLoginBinding
import com.ixdetia.health.event.LoginEvent
import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.userinfo.LoginActivity
import com.ixdetia.health.userinfo.PolicyActivity
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import com.task.utils.observe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus

class LoginFragment: BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: UserinfoFragmentLoginBinding
    /**
     * checkLogin hands this subject to callers so they can subscribe for a Boolean result; a
     * PublishSubject keeps no buffer, so subscribers get only values emitted after they subscribe.
     */
    private val mSubject = PublishSubject.create<Boolean>()
    /**
     * Scoped to the host activity through activityViewModels, so other fragments in the same
     * activity share this login LiveData.
     */
    private val mUserInfoViewModel: UserInfoViewModel by activityViewModels()
    /**
     * Starts LoginActivity from the given activity and returns the subject at once, without
     * waiting for that activity to finish.
     */
    fun checkLogin(activity: BaseActivity): Observable<Boolean> {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
        return mSubject
    }

    /**
     * Any value on loginResultLiveData, whatever its content, adds a SelectRoleFragment with no
     * phone number into fl_subview, on top of this form rather than in its place.
     */
    override fun observeViewModel() {
        doLoading(mUserInfoViewModel)
        observe(mUserInfoViewModel.loginResultLiveData) { _: BaseResponse ->
            parentFragmentManager.beginTransaction()
                .add(R.id.fl_subview, SelectRoleFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun initViewBinding(): View {
        mBinding = UserinfoFragmentLoginBinding.inflate(layoutInflater)
        mBinding.tvPhoneLogin.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)
        mBinding.tvForgetPwd.setOnClickListener(this)
        mBinding.tvAreacode.setOnClickListener(this)
        mBinding.tvAgreement.setOnClickListener(this)
        mBinding.tvPrivacy.setOnClickListener(this)
        mBinding.ivPwdEye.setOnClickListener(this)

        mBinding.etPhone.requestFocusFromTouch()
        // Both fields rerun the same check on every change, so editing either one can enable or
        // disable submit.
        mBinding.etPhone.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                verifyEnable()
            }
            override fun afterTextChanged(s: Editable) {

            }
        })
        mBinding.etPwd.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                verifyEnable()
            }
            override fun afterTextChanged(s: Editable) {

            }
        })
        return mBinding.root
    }

    /**
     * Submit is enabled only when the password has at least six characters and Utils.checkPhone
     * accepts the phone text; with an accepted phone, "abc12" leaves it disabled and "abc123"
     * enables it.
     */
    private fun verifyEnable() {
        mBinding.tvSubmit.isEnabled = mBinding.etPwd.text.toString().length >= 6
                && Utils.checkPhone(mBinding.etPhone.text.toString())

    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_phone_login -> {
                // Replaces the whole container with the phone login form, so this fragment is
                // removed rather than kept underneath.
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, PhoneLoginFragment())
                    .commitAllowingStateLoss()
            }
            R.id.tv_submit -> {
                // The fields are read at click time; the button was enabled by verifyEnable, but
                // the text is not checked again here.
                val phone = mBinding.etPhone.text.toString()
                val pwd = mBinding.etPwd.text.toString()
                mUserInfoViewModel.loginByPwd(phone, pwd) {
                    // Status "0" shows a success toast, routes to "/main/main" and broadcasts
                    // LoginEvent(0); status "1" adds role selection carrying the phone; any other
                    // status shows the response's remarks.
                    if (it.status == "0") {
                        ToastUtils.showToast("登录成功")
                        ARouter.getInstance()
                            .build("/main/main")
                            .navigation(activity)
                        //发送全局消息
                        EventBus.getDefault().post(LoginEvent(0))
                    } else if(it.status == "1") {
                        parentFragmentManager.beginTransaction()
                            .add(R.id.fl_subview,
                                SelectRoleFragment.newInstance(phone))
                            .commitAllowingStateLoss()
                    } else {
                        ToastUtils.showToast(it.remarks)
                    }
                }
            }
            R.id.tv_forget_pwd -> {
                // Adds rather than replaces, so this login form stays in the container beneath the
                // reset screen; newInstance gets false.
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, ForgetPwdFragment.newInstance(false))
                    .commitAllowingStateLoss()
            }
            R.id.tv_agreement, R.id.tv_privacy -> {
                // Agreement and privacy both open the same PolicyActivity with a "login" extra, so
                // the two links are not told apart here.
                val intent = Intent(activity, PolicyActivity::class.java)
                val bundle = Bundle()
                bundle.putString("login", "login")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.iv_pwd_eye -> {
                // The icon's selected state records visibility: selected shows the password as
                // plain text, unselected masks it.
                mBinding.ivPwdEye.isSelected = !mBinding.ivPwdEye.isSelected
                if (mBinding.ivPwdEye.isSelected) {
                    mBinding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    // Both states need the text class together with the password variation.
                    mBinding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }
    }
}
