/*
 * Skipping rope totals mapped from JSON by Gson, holding today's and yesterday's count and
 * duration; any field missing from the JSON stays 0.
 */
package com.ixdetia.health.userinfo.friends

import com.google.gson.annotations.SerializedName

class SkippingRopeBean {
    @SerializedName("todayCount")
    var todayCount = 0

    @SerializedName("todayTimeLong")
    var todayTimeLong = 0

    @SerializedName("yesterdayCount")
    var yesterdayCount = 0

    @SerializedName("yesterdayTimeLong")
    var yesterdayTimeLong = 0
}
