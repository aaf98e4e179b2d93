/*
 * Applies a successful update of the user's school, class and class list to the current
 * UserManager user, then notifies listeners and the UI. On status "0" it copies the fields onto
 * the existing user object in place and posts a UserChangeEvent on the default EventBus; the
 * status string goes to the callback for both outcomes.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.event.UserChangeEvent
import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.userinfo.bean.ClazzBean

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

/**
 * 更新用户班级信息
 */
internal class UpdateUserInfoClazzsConsumer(
    //新的user对象
    private val user: UserInfo,
    //新的班级数据
    private val clazzs: List<ClazzBean>,
    //通知UI的回调
    private val result: (String?) -> Unit
) : Consumer<() -> BaseResponse> {
    override fun accept(t: () -> BaseResponse) {
        if (t.invoke().status == "0") {
            // Requires a logged-in user; the fields change on the current object instead of
            // replacing it, so UserManager's setter does not run and nothing is written to
            // SharedPreferences here.
            UserManager.user!!.apply {
                school = user.school
                grade = user.grade
                clazz = user.clazz
                name = user.name
                schoolModel = user.schoolModel
                // The qualified this selects the consumer's clazzs list, because inside apply the
                // bare name refers to the user's own property.
                clazzs = this@UpdateUserInfoClazzsConsumer.clazzs
            }

            //发送事件给监听UserChangeEvent的对象
            EventBus.getDefault().post(UserChangeEvent())
        }
        // Runs for every status, after the event is posted on success.
        result(t.invoke().status)
    }
}
