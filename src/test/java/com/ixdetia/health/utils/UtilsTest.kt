/*
 * Checks Utils.formatTime, which turns a count of seconds into Chinese minute-and-second or
 * hour-and-minute text.
 */
package com.ixdetia.health.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun timeIsSecondsUnderAnHourThenHoursAndMinutes() {
        // From 3600 up, seconds are dropped: 3725 is 1 hour, 2 minutes and 5 seconds, shown as
        // 1小时2分钟.
        val cases = mapOf(0 to "0分钟0秒", 59 to "0分钟59秒", 60 to "1分钟0秒", 3599 to "59分钟59秒",
            3600 to "1小时0分钟", 3725 to "1小时2分钟")
        cases.forEach { (seconds, text) -> assertEquals(text, Utils.formatTime(seconds)) }
    }
}
