/*
 * Mutable score record whose counters default to zero. Each read of start_date_for_not_time
 * derives the date part of start_date, which is expected to include a time.
 */
package com.ixdetia.health.score.bean

import java.text.SimpleDateFormat

class ScoreItem {

    val DATA_NO_TIME = "yyyy/MM/dd"
    val DATA_HAS_TIME = "yyyy/MM/dd HH:mm:ss"

    var work_Length_of_time = 0
    var Length_of_time = 0
    var speed = 0
    var cylinder_number = 0
    var work_speed = 0
    var work_cylinder_number = 0
    var per_cylinder_number = 0
    var per_speed = 0
    var per_Length_of_time = 0
    var movement_type = 0
    var count = 0
    var status = 0
    var finish_homeWork=false
    var start_date: String? = ""

    // Date part of start_date, or "" when it is missing or unparsable
    var start_date_for_not_time: String? = ""
    get() {
        if (start_date == null) return ""
        val format: String
        try {
            // Parses with the timed pattern and reformats with the date-only one, which drops the
            // hours, minutes and seconds.
            format = SimpleDateFormat(
                DATA_NO_TIME
            ).format(SimpleDateFormat(DATA_HAS_TIME).parse(start_date))
            return format
        } catch (e: Exception) {
            // The failure is printed, not rethrown.
            e.printStackTrace()
            return ""
        }
    }

}
