package com.ixdetia.health.userinfo.friends

import com.ixdetia.health.net.BaseResponse

/**
 * The friend list: the caller first, then each friend; count is the number of entries.
 */
class MyFriendListResponse : BaseResponse() {
    var count = 0
    var myFriendList: MutableList<MyFriendBean>? = null
}
