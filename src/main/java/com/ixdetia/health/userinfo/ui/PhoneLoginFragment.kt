/*
 * Runs the phone-number half of login: the submit button is enabled only while the typed number
 * passes Utils.checkPhone, and pressing it asks the activity-scoped UserInfoViewModel for a code.
 * When the reply status is "0" or "1", a PhoneCodeFragment for that number is stacked over this
 * screen; any reply's remarks are toasted. Both legal links open PolicyActivity, and the password
 * link swaps the activity's container to LoginFragment.
 */
package com.ixdetia.health.userinfo.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.databinding.UserinfoFragmentPhoneLoginBinding
import com.ixdetia.health.userinfo.PolicyActivity
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils

class PhoneLoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in initViewBinding, so no view may be touched before that call.
     */
    private lateinit var mBinding: UserinfoFragmentPhoneLoginBinding

    /**
     * Scoped to the host activity, so this instance stays the same after this fragment is replaced
     * by LoginFragment in the same container.
     */
    private val mUserInfoViewModel: UserInfoViewModel by activityViewModels()

    override fun observeViewModel() {
        doLoading(mUserInfoViewModel)
    }

    override fun initViewBinding(): View {
        mBinding = UserinfoFragmentPhoneLoginBinding.inflate(layoutInflater)
        // Must run after mBinding is assigned, because it registers listeners on the bound views.
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.tvPwdLogin.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)
        mBinding.tvAgreement.setOnClickListener(this)
        mBinding.tvPrivacy.setOnClickListener(this)
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Re-checks on every text change, so the button always matches the current text.
                verifyEnable()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    private fun verifyEnable() {
        // The validator alone decides; there is no other condition on enabling submit.
        if (Utils.checkPhone(mBinding.etPhone.text.toString())) {
            mBinding.tvSubmit.isEnabled = true
        } else {
            mBinding.tvSubmit.isEnabled = false
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Both links open the same activity with identical extras.
            R.id.tv_privacy, R.id.tv_agreement -> {
                val intent = Intent(activity, PolicyActivity::class.java)
                val bundle = Bundle()
                bundle.putString("login", "login")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.tv_pwd_login -> {
                // commitAllowingStateLoss avoids a crash if state was already saved, but the swap
                // may then not survive a restore.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container, LoginFragment())
                    .commitAllowingStateLoss()
            }
            R.id.tv_submit -> {
                val phoneNum = mBinding.etPhone.text.toString()
                mUserInfoViewModel.getCode(phoneNum, 0) {
                    // Any other status leaves the user on this screen with only the toast.
                    if (TextUtils.equals("0", it.status) || TextUtils.equals("1", it.status)) {
                        // Added to this fragment's own child manager in fl_subview, so it sits
                        // inside this screen rather than replacing it, with the number the code was
                        // sent to.
                        childFragmentManager.beginTransaction()
                            .add(
                                R.id.fl_subview,
                                PhoneCodeFragment.newInstance(phoneNum, true)
                            )
                            .commitAllowingStateLoss()
                    }
                    // Runs for every reply, successful or not.
                    ToastUtils.showToast(it.remarks)
                    Log.e("DDD", "login result-$it")
                }
            }
        }
    }
}
