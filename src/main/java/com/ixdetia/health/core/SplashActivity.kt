/*
 * Shows the splash layout, then routes to the main screen or the login screen. When a user is
 * stored, it requests user info, and for teachers also the class list, before the delayed
 * navigation. UserManager.isLogin() decides the destination when the delay ends, and the splash
 * then finishes.
 */
package com.ixdetia.health.core

import android.content.Intent
import android.os.Handler
import androidx.activity.viewModels
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.MainActivity
import com.ixdetia.health.databinding.ActivitySplashBinding
import com.ixdetia.health.userinfo.LoginActivity
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager

class SplashActivity:BaseActivity() {
    private lateinit var mBinding: ActivitySplashBinding
    private val userViewModel by viewModels<UserInfoViewModel>()
    override fun initViewBinding() {
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun observeViewModel() {
        if (UserManager.user==null){
            nextActivit()
        }else {
            UserManager.user?.let {
                userViewModel.getUserInfo(it.phoneNum!!)
                // For teachers, the 500 ms delay starts only when the getClazz callback runs; the
                // getUserInfo call is not waited for.
                if (it.isTeacher()){
                    userViewModel.getClazz(it.phoneNum!!){nextActivit()}
                }else{
                    nextActivit()
                }
            }
        }
    }

    fun nextActivit(){
        // Handler() posts on the calling thread's looper, and finish() follows either
        // startActivity so that Back does not return here.
        Handler().postDelayed({
            if (UserManager.isLogin()){
            startActivity(Intent(this, MainActivity::class.java))
        }else{
            startActivity(Intent(this, LoginActivity::class.java))
        }
            finish()
        },500)
    }
}
