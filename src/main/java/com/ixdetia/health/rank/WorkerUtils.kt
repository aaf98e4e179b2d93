/*
 * Turns a list of score items into seven totals for a chart by summing cylinder_number per
 * calendar date in GMT+8. Both builders list seven yyyy/MM/dd date strings and seed a zero total
 * for each. They then add each item whose start_date_for_not_time string equals one of those dates
 * exactly; items on other dates are dropped. formatWeek covers Sunday to Saturday of the current
 * week, and formatMonth covers seven sampled days of the current month.
 */
package com.ixdetia.health.rank

import android.util.Log
import com.ixdetia.health.core.SubmitWorkBean
import com.ixdetia.health.core.TodayWorkBean
import com.ixdetia.health.score.bean.ScoreItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class WorkerUtils {
    companion object {
        fun formatWeek(workers: List<ScoreItem>?): List<Int> {
            // A null list yields seven zeros, the same shape as a real result, so the chart always
            // gets seven points.
            if (workers == null) {
                return arrayListOf(0, 0, 0, 0, 0, 0, 0)
            }
            val sdf = SimpleDateFormat("yyyy/MM/dd")
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
            sdf.timeZone = calendar.timeZone
            // Calendar numbers Sunday as 1, so stepping back DAY_OF_WEEK - 1 days lands on this
            // week's Sunday; on a Wednesday (4) it steps back 3 days.
            val weekDayNum: Int = calendar[Calendar.DAY_OF_WEEK]
            val day = weekDayNum - 1
            for (i in 0 until day) {
                calendar.add(Calendar.DATE, -1)
            }
            // Sets hour, minute and second to zero; only the date part is formatted, so the keys
            // come out the same either way.
            calendar[calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0] =
                0

            // dates keeps the seven dates in output order, and totals the running total for each
            // date.
            val dates = ArrayList<String>()
            val totals  = LinkedHashMap<String, Int>()
            for (i in 0..6) {
                val str = sdf.format(calendar.getTime())
                dates.add(str)
                calendar.add(Calendar.DATE, 1)
                totals[str] = 0
            }
            Log.e("DDD", "set size=" + dates.size)
            for (worker in workers) {
                // contains is false for a null date, so the key!! below only runs on a matched
                // string, and totals already holds that string with at least 0.
                if (dates.contains(worker.start_date_for_not_time)) {
                    val key = worker.start_date_for_not_time
                    val value = worker.cylinder_number
                    totals[key!!] = totals[key]!! + value
                }
            }
            val result = ArrayList<Int>()
            for (i in 0..6) {
                val key = dates[i]
                result.add(totals[key]!!)
            }

            Log.e("DDD", "result=" + result.size+",list="+result.toString())

            return result
        }

        fun formatMonth(workers: List<ScoreItem>?): List<Int> {
            if (workers == null) {
                return arrayListOf(0, 0, 0, 0, 0, 0, 0)
            }
            val sdf = SimpleDateFormat("yyyy/MM/dd")
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
            sdf.timeZone = calendar.timeZone

            // day 0 is the last day of the previous month, so adding one gives the first of this month
            calendar[calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 0, 0, 0] = 0
            calendar.add(Calendar.DATE,1)
            val dates = ArrayList<String>()
            val totals  = LinkedHashMap<String, Int>()
            // The keys are days 1, 5, 10, 15, 20, 25 and the month's last day, as the chart's
            // labels. Items dated between them are not counted.
            for (i in 0..6) {
                val str = sdf.format(calendar.getTime())
                dates.add(str)
                // After the 25th it jumps to the month's actual last day rather than adding five,
                // so a 30-day month gives 1, 5, 10, 15, 20, 25, 30 and a 28-day February ends on
                // 28.
                if(i==5){
                    calendar.set( Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
                }else if(i==0){
                    calendar.add(Calendar.DATE, 4)
                }else {
                    calendar.add(Calendar.DATE, 5)
                }
                Log.e("DDD", "xxxxxxxxxxx add str=" + dates)
                totals[str] = 0
            }
            Log.e("DDD", "set size=" + dates.size)
            for (worker in workers) {
                if (dates.contains(worker.start_date_for_not_time)) {
                    val key = worker.start_date_for_not_time
                    val value = worker.cylinder_number
                    totals[key!!] = totals[key]!! + value
                }
            }
            val result = ArrayList<Int>()
            for (i in 0..6) {
                val key = dates[i]
                result.add(totals[key]!!)
            }

            Log.e("DDD", "result=" + result.size+",list="+result.toString())

            return result
        }

        /**
         * Returns the bean's todayBean as it is, which may be null.
         */
        fun getToday(work: SubmitWorkBean):TodayWorkBean?{
            return work.todayBean
        }

    }

}
