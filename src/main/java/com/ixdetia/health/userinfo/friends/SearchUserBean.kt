/*
 * One row of a user search list: a text label, or a found user once user is set.
 */
package com.ixdetia.health.userinfo.friends

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixdetia.health.userinfo.UserInfo

class SearchUserBean : MultiItemEntity {
    override val itemType: Int
        get() = if (null == user) TYPE_LABEL else TYPE_USER

    var user: UserInfo? = null
    var label = ""

    companion object {
        const val TYPE_LABEL = 1
        const val TYPE_USER = 2
        const val TYPE_STAR = 3
    }
}
