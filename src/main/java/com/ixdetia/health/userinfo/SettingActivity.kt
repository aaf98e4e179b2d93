/*
 * Settings screen with back, logout, password-reset and update-check actions, all routed through
 * one onClick that switches on the view id. initViewBinding wires the four listeners and shows the
 * version name from UpdateUtils.
 */
package com.ixdetia.health.userinfo

import android.content.Intent
import android.view.View
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.R
import com.ixdetia.health.core.activitys.AppManager
import com.ixdetia.health.databinding.ActivitySettingBinding
import com.ixdetia.health.userinfo.ui.ForgetPwdFragment
import com.ixdetia.health.userinfo.update.UpdateUtils

class SettingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: ActivitySettingBinding

    override fun initViewBinding() {
        mBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvLogout.setOnClickListener(this)
        mBinding.viewForgetPwd.setOnClickListener(this)
        mBinding.viewUpdate.setOnClickListener(this)
        mBinding.tvVersion.text = UpdateUtils.getVersionName(this)
    }

    override fun onClick(v: View?) {
        // The view is asserted non-null, and ids not listed here do nothing.
        when (v!!.id) {
            R.id.iv_back -> finish()
            // Logout runs in a fixed order. It first clears the stored user with setUser(null),
            // then calls AppManager.killApp(), and then starts LoginActivity from this activity.
            R.id.tv_logout -> {
                UserManager.setUser(null)
                AppManager.killApp()
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
            R.id.view_forget_pwd -> {
                // The password screen is added on top inside R.id.container, not as a new
                // activity. The flag passed to newInstance is used as it stands.
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, ForgetPwdFragment.newInstance(true))
                    .commitAllowingStateLoss()
            }
            R.id.view_update -> UpdateUtils.checkUpdate(true)
        }
    }

    override fun observeViewModel() {

    }
}
