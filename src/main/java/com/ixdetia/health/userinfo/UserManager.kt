/*
 * Holds the current user for the app and mirrors it as JSON under the "user" key of the "user"
 * SharedPreferences file. Assigning user writes it synchronously with commit, or stores an empty
 * string when it is set to null. The object initializer reads that entry back on first access, so
 * a saved login survives restarts. The accessor functions and isLogin all read the same property.
 */
package com.ixdetia.health.userinfo

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.ixdetia.health.AppCache

object UserManager {

    /**
     * Created lazily from AppCache's context, so the first access to UserManager must happen once
     * that context is available.
     */
    private val mSharedPreferences: SharedPreferences by lazy {
        AppCache.getContext().getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    /**
     * 用来表示用户的user对象
     */
    @get:JvmName("currentUser") @set:JvmName("currentUser")
    var user: UserInfo? = null
        set(value) {
            // Assigns first so the reads of user below see the new value.
            field = value
            Log.e("DDD", "setUser,field=${user}")
            // A null user is stored as an empty string, which init treats as no saved user.
            if (user == null) {
                //user对象为null时清理保存的数据
                Log.e("DDD", "setUser, clear")
                //将用户信息清空
                mSharedPreferences.edit().putString("user", "").commit()
            } else {
                //将user储存
                val spUser = Gson().toJson(user)
                // commit writes synchronously, so the JSON is saved before the setter returns.
                mSharedPreferences.edit().putString("user", spUser).commit()
            }
        }

    /**
     * Runs on first access of UserManager; assigning user here goes through the setter, which
     * serializes the parsed object and commits it again.
     */
    init {
        val spUser = mSharedPreferences.getString("user", "")
        Log.e("DDD", "init,spUser=${spUser}")
        // An empty or missing entry leaves user null, so isLogin returns false.
        if (!TextUtils.isEmpty(spUser)) {
            //恢复储存的用户数据
            user = Gson().fromJson(spUser, UserInfo::class.java)
            //sp中存在UserInfo类对象的Json数据
            Log.e("DDD", "user exit,phone=${user?.phoneNum}")
        }
    }

    fun user() = user

    /**
     * The JvmName annotations rename the property accessors to currentUser, which keeps them from
     * clashing with getUser and setUser on the JVM.
     */
    fun getUser() = user

    fun setUser(value: UserInfo?) {
        user = value
    }

    fun isLogin() = user != null

    /**
     * Requires a logged-in user; check isLogin first.
     */
    fun isTeacher() = user!!.isTeacher()

    //------------------------------------------------------------------------
    //测试数据

    private fun testUser() {
        // Fills in a sample user only when none is set, and the assignment persists it like any
        // other.
        if (user == null) {
            user = UserInfo()
            user?.apply {
                avator = "https://img2.baidu.com/it/u=2947516090,628059186&fm=26&fmt=auto"
                name = "teacher"
                grade = "3"
                clazz = "1"
                phoneNum = "13800000000"
                role = "1"
            }
        }
    }
    //------------------------------------------------------------------------
}
