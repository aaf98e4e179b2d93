/*
 * Work summary response holding the month totals and averages, the completion item list, and
 * todayBean, which ScoreApiImpl sets from today's kanban data only when status is "0".
 */
package com.ixdetia.health.core

import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.score.bean.ScoreItem
import java.io.Serializable

class SubmitWorkBean : BaseResponse(),Serializable{
    var sum_Length_of_time: Int=0
    var sum_days: Int=0
    var sum_cylinder_number: Int=0
    var average_speed: Float=0f
    var prise: Int=0
    var average_per: Float=0f
    var homeWorkCompletion: List<ScoreItem>? = null
    var todayBean: TodayWorkBean?=null
}
