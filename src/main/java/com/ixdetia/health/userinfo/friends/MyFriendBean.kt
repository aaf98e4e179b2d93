/*
 * Holds one row of the friends list, filled from JSON through the Gson field names, and picks its
 * layout type from its own data. Rows with a skippingRope object are friend rows (2). Other rows
 * are label rows (1) or, when isStar is set, the star-count row (3).
 */
package com.ixdetia.health.userinfo.friends

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class MyFriendBean : MultiItemEntity {
  var label = ""
  @SerializedName("Name")
  var name: String? = null
  var namePinyin: String? = null
  @SerializedName("face")
  var face: String? = null
  @SerializedName("friendtype")
  var friendtype = 0
  @SerializedName("index")
  var index = 0
  var isFriend = false
  var isStar = false
  var starCount = 0
  @SerializedName("my_praise")
  var my_praise = 0
  @SerializedName("phoneNum")
  var phoneNum: String? = null
  @SerializedName("praise")
  var praise = 0
  @SerializedName("skippingRope")
  var skippingRope: SkippingRopeBean? = null
  @SerializedName("star")
  var star = 0

  override val itemType: Int
    get() = if (skippingRope == null) {
      if (isStar) {
        3
      } else {
        1
      } //label or my star
    } else {
      2 //friend bean
    }
}
