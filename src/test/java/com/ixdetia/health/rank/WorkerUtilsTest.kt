/*
 * Tests of WorkerUtils.formatWeek and formatMonth, which sum ScoreItem laps into fixed-length
 * lists for the charts. Items carry a start_date of "yyyy/MM/dd HH:mm:ss" built from today in
 * GMT+8, so the expected buckets hold in any device zone.
 */
package com.ixdetia.health.rank

import com.ixdetia.health.score.bean.ScoreItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The charts' days are days in China (GMT+8), whatever the device's time zone. */
@RunWith(RobolectricTestRunner::class)
class WorkerUtilsTest {
    private val today = LocalDate.now(ZoneId.of("GMT+8"))

    private fun item(day: LocalDate, laps: Int, time: String = "12:00:00") = ScoreItem().apply {
        start_date = day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " " + time
        cylinder_number = laps
    }

    @Test
    fun weekSumsEachDayFromSundayToSaturday() {
        // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday). Taking it mod 7 gives 0 for Sunday,
        // so a Wednesday (3) goes back three days.
        val sunday = today.minusDays(today.dayOfWeek.value % 7L)
        val items = listOf(item(sunday, 10, "00:30:00"), item(sunday.plusDays(6), 7, "23:30:00"),
            item(sunday.plusDays(6), 8), item(sunday.minusDays(1), 99))
        // Saturday's two items add up to 7 + 8 = 15, and the item dated the day before Sunday is
        // dropped. A null list gives seven zeros.
        assertEquals(listOf(10, 0, 0, 0, 0, 0, 15), WorkerUtils.formatWeek(items))
        assertEquals(List(7) { 0 }, WorkerUtils.formatWeek(null))
    }

    @Test
    fun monthTakesDaysOneFiveTenToTwentyFiveAndTheLast() {
        val first = today.withDayOfMonth(1)
        val items = listOf(item(first, 3), item(first.plusDays(9), 5), item(first.plusDays(9), 6),
            item(first.plusDays(2), 50), item(first.minusDays(1), 99), item(today.withDayOfMonth(today.lengthOfMonth()), 8))
        // The buckets are days 1, 5, 10, 15, 20, 25 and the last day. Day 10 sums 5 + 6 = 11,
        // while day 3 and last month's item fall in no bucket.
        assertEquals(listOf(3, 0, 11, 0, 0, 0, 8), WorkerUtils.formatMonth(items))
    }
}
