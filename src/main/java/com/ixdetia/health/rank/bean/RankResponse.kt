/*
 * Extends BaseResponse with the my-prefixed totals and rank positions, phoneNum, school, img_url,
 * two line counters and a list of RankItem rows read from the PersonalMsg key, all filled by Gson
 * through the @SerializedName keys.
 */
package com.ixdetia.health.rank.bean

import com.google.gson.annotations.SerializedName
import com.ixdetia.health.net.BaseResponse

class RankResponse : BaseResponse() {

    @SerializedName("myClinder_number")
    var myClinder_number: Int = 0

    @SerializedName("myLength_of_time")
    var myLength_of_time: Int = 0

    @SerializedName("mySpeed")
    var mySpeed: Int = 0

    /**
     * The three rank positions start at -1 rather than 0, so a missing key stays apart from any
     * real rank.
     */
    @SerializedName("myRankSchool")
    var myRankSchool: Int = -1

    @SerializedName("myRankGrade")
    var myRankGrade: Int = -1

    @SerializedName("myRankClass1")
    var myRankClass1: Int = -1

    @SerializedName("phoneNum")
    var phoneNum: String? = ""

    @SerializedName("school")
    var school: String? = ""

    @SerializedName("PersonalMsg")
    var personalMsg: List<RankItem>? =null

    @SerializedName("img_url")
    var img_url: String = ""

    @SerializedName("lineSum")
    var lineSum: Int = 0

    @SerializedName("lineStart")
    var lineStart: Int = 0

}
