/*
 * Holds one row of a ranking list as read by Gson, each property mapped from the JSON key named in
 * its @SerializedName annotation and keeping its initial zero or empty value until set;
 * RankResponse carries a list of these under PersonalMsg.
 */
package com.ixdetia.health.rank.bean

import com.google.gson.annotations.SerializedName

class RankItem {
    @SerializedName("rank")
    var rank: Int = 0

    @SerializedName("cylinder_number")
    var cylinder_number: Int = 0

    @SerializedName("grade")
    var grade: String? = ""

    @SerializedName("class1")
    var class1: String? = ""

    @SerializedName("Length_of_time")
    var Length_of_time: Int = 0

    @SerializedName("speed")
    var speed: Int = 0

    @SerializedName("phoneNum")
    var phoneNum: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("role")
    var role: String? = ""

    @SerializedName("img_url")
    var img_url: String  = ""

    @SerializedName("praise")
    var praise: Int = 0

    @SerializedName("my_praise")
    var my_praise: Int = 0
}
