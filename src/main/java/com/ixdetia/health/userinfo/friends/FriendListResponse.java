/*
 * Response body that adds a list of users, filled by Gson from the JSON key "FriendsList", to the
 * base response fields.
 */
package com.ixdetia.health.userinfo.friends;

import com.google.gson.annotations.SerializedName;
import com.ixdetia.health.net.BaseResponse;
import com.ixdetia.health.userinfo.UserInfo;

import java.util.List;

public class FriendListResponse extends BaseResponse {
    @SerializedName("FriendsList")
    public List<UserInfo> userinfos;
}
