/*
 * Tests of the student's score tab. scoreTab opens the main screen as a given user and waits until
 * the laps text is a plain number, which means today's data has arrived. The first test checks
 * today's homework texts and rings. It then works out, from the seed's homework offsets, which
 * records fall in this week and this month, and compares them with the line chart's private values
 * and labels (read by reflection) and the list adapter. The second test uses a user whose class
 * has no homework today.
 */
package com.ixdetia.health.score.student

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.ixdetia.health.MainScreen
import com.ixdetia.health.R
import com.ixdetia.health.common.StudyBendLine
import com.ixdetia.health.idleUntil
import com.ixdetia.health.MainScreen.pages
import com.ixdetia.health.score.ScoreItemAdapter
import com.ixdetia.health.MainScreen.text
import com.prinerex.mysample.line.CircleScoreView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class StudentScoreFragmentTest {
    private fun scoreTab(user: com.ixdetia.health.userinfo.UserInfo): StudentScoreFragment {
        val score = pages<StudentScoreFragment>(MainScreen.open(user).supportFragmentManager.fragments).first()
        // The regex requires digits only, so a dash placeholder does not count as loaded.
        assertTrue(idleUntil { score.text(R.id.tv_circle).matches(Regex("\\d+")) })
        return score
    }

    @Test
    fun todaysTaskWeekChartAndHomeworkList() {
        val score = scoreTab(MainScreen.student12)
        assertEquals("今天作业未完成", score.text(R.id.tv_title_job))
        assertEquals("总圈数/100", score.text(R.id.tv_label_circle))
        assertEquals("70", score.text(R.id.tv_circle))
        assertEquals("3分钟30秒", score.text(R.id.tv_time))
        assertEquals("20", score.text(R.id.tv_speed))
        val circle = score.requireView().findViewById<CircleScoreView>(R.id.view_circle)
        assertEquals(70, circle.mFirst)
        // the rings, once drawn, are drawn again for new percentages
        circle.rootView.draw(Canvas(Bitmap.createBitmap(circle.rootView.width, circle.rootView.height, Bitmap.Config.ARGB_8888)))
        circle.setData(10, 20, 30)
        assertTrue(circle.isDirty)

        // 张小红's homework records of the seed, by day from the replacement's today (a free
        // exercise of 40 laps two days ago is left out); the chart and list hold this month's.
        val homework = listOf(0L to 70, -1L to 85, -3L to 100)
        // The records are dated from the device's local date, while the chart buckets days in
        // GMT+8. The two can differ near midnight, so both are kept.
        val stubToday = LocalDate.now()
        val today = LocalDate.now(ZoneId.of("GMT+8"))
        val sunday = today.minusDays(today.dayOfWeek.value % 7L)
        // Only records in the current GMT+8 month count. On the 2nd, for example, the −3 record
        // falls in the previous month and is dropped.
        val thisMonth = homework.filter { stubToday.plusDays(it.first).month == today.month }
        // Each of the seven days from Sunday takes the laps of the record dated that day, or 0.
        val week = (0L..6L).map { d ->
            thisMonth.firstOrNull { stubToday.plusDays(it.first) == sunday.plusDays(d) }?.second ?: 0
        }
        val chart = score.requireView().findViewById<StudyBendLine>(R.id.view_line)
        fun field(name: String) = StudyBendLine::class.java.getDeclaredField(name).apply { isAccessible = true }.get(chart)
        assertEquals(week, field("values"))
        assertEquals(listOf("日", "一", "二", "三", "四", "五", "六"), field("labels"))
        val list = score.requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter as ScoreItemAdapter
        assertEquals(thisMonth.map { it.second }, list.data.map { it.cylinder_number })
    }

    @Test
    fun aClassWithoutHomeworkTodayShowsNoHomework() {
        val score = scoreTab(MainScreen.user("13800000014", "2", "陈静", "4", "1"))
        assertEquals("今天没有作业", score.text(R.id.tv_title_job))
        // A class with no homework today shows a target of 0 in the label.
        assertEquals("总圈数/0", score.text(R.id.tv_label_circle))
        assertEquals("90", score.text(R.id.tv_circle))
    }
}
