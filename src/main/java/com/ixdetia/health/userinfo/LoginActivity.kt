/*
 * Hosts the login screen. It shows PhoneLoginFragment in its container and closes itself when
 * UserInfoManager.mUserStatus emits true or when a LoginEvent with loginStatus 0 arrives on the
 * default EventBus. It registers with EventBus in onCreate and unregisters in onDestroy, so events
 * reach it only while it exists.
 */
package com.ixdetia.health.userinfo

import android.os.Bundle
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.R
import com.ixdetia.health.databinding.UserinfoActivityLoginBinding
import com.ixdetia.health.event.LoginEvent
import com.ixdetia.health.userinfo.ui.PhoneLoginFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *
 * 登录页面
 */
class LoginActivity : BaseActivity() {
    private lateinit var mBinding: UserinfoActivityLoginBinding

    override fun initViewBinding() {
        mBinding = UserinfoActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun observeViewModel() {
        //默认手机登录界面
        supportFragmentManager.beginTransaction()
            .add(R.id.container, PhoneLoginFragment())
            .commitAllowingStateLoss()

        //登录成功后关闭当前页
        UserInfoManager.mUserStatus.observe(this) { isLogin ->
            if (isLogin) {
                // Only true values close the screen; a false emission leaves it open.
                finish()
            }
        }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        if (event.loginStatus == 0) {
            // Any loginStatus other than 0 is ignored.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
