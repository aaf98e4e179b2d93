/*
 * Helpers that store a seed user in UserManager the way a login would, start the app from its
 * launcher and return the MainActivity it reaches, plus short lookups for fragments, their text
 * and clicks by view id. Call open only after building the user with user or student12, because
 * what the launcher opens depends on the stored user.
 */
package com.ixdetia.health

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserManager

/** The main screen as a user reaches it: an account of the seed stored as a login would, then the launcher. */
object MainScreen {
    fun user(phone: String, role: String, name: String, grade: String = "", clazz: String = "") = UserInfo().apply {
        phoneNum = phone; this.role = role; this.name = name; school = "阳光小学"; schoolModel = "小学"
        this.grade = grade; this.clazz = clazz
    }

    val student12 get() = user("13800000012", "2", "张小红", "3", "1")

    fun open(user: UserInfo): MainActivity {
        Backend.server
        UserManager.user = user
        launch()
        var main: Activity? = null
        // Each try of the condition consumes the next started activity into main. check fails the
        // test if idleUntil gives up before an activity appears.
        check(idleUntil { nextActivity().also { main = it } != null })
        return main as MainActivity
    }

    inline fun <reified T : Fragment> pages(fragments: List<Fragment>) = fragments.filterIsInstance<T>()

    fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
}
