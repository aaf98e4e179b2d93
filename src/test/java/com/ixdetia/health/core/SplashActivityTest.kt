/*
 * Checks that with no stored user, following the activities the launcher starts ends on
 * LoginActivity, showing the code-login form.
 */
package com.ixdetia.health.core

import com.ixdetia.health.followActivities
import com.ixdetia.health.launch
import com.ixdetia.health.userinfo.LoginActivity
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.visibleTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun withoutStoredUserTheLauncherReachesThePhoneLoginForm() {
        // Other tests set UserManager.user, so clearing it here is the precondition for reaching
        // the login path.
        UserManager.user = null
        val screen = followActivities(launch())
        assertTrue(screen is LoginActivity)
        assertTrue(visibleTexts(screen).containsAll(listOf("验证码登录", "获取验证码")))
    }
}
