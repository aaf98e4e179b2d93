/*
 * Handles a single update response: on status "0" it copies the edited profile fields onto the
 * current UserManager user and posts a UserChangeEvent, and in every case hands the status to the
 * callback.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.event.UserChangeEvent
import com.ixdetia.health.net.BaseResponse

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

/**
 * 更新用户信息成功回调
 */
internal class UpdateUserInfoResponseConsumer(
    //最新user对象
    private val user: UserInfo,
    //更新UI回调。成功与失败分别回调
    private val result: (String?) -> Unit
) : Consumer<BaseResponse> {
    override fun accept(t: BaseResponse) {
        if (t.status == "0") {
            // Requires a logged-in user; the object is changed in place, so UserManager's setter
            // does not run and the change is not persisted here.
            UserManager.user!!.apply {
                school = user.school
                schoolModel = user.schoolModel
                name = user.name
                studentnumber = user.studentnumber
                // When schoolModel is "社团", grade and clazz are forced to "1" whatever the input;
                // for example grade "3" is stored as "1".
                grade = if (user.schoolModel == "社团") "1" else user.grade
                clazz = if (user.schoolModel == "社团") {
                    "1"
                } else {
                    user.clazz
                }
            }

            //发送事件给监听UserChangeEvent的对象
            EventBus.getDefault().post(UserChangeEvent())
        }
        result(t.status)
    }
}
