/*
 * Runs ScoreViewModel.getWork for a stored user against the replacement backend and checks which
 * records the answer keeps and which task it attaches. work is the shared path. It sets
 * UserManager.user, waits for the callback and checks that the same object was posted to
 * StudentStore.
 */
package com.ixdetia.health.core

import com.ixdetia.health.Backend
import com.ixdetia.health.MainScreen
import com.ixdetia.health.idleUntil
import com.ixdetia.health.score.student.StudentStore
import com.ixdetia.health.userinfo.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoreViewModelTest {
    private fun work(user: com.ixdetia.health.userinfo.UserInfo): SubmitWorkBean {
        Backend.server
        UserManager.user = user
        var answer: SubmitWorkBean? = null
        ScoreViewModel().getWork { answer = it }
        assertTrue(idleUntil { answer != null })
        // This compares identity, not equality: observers of StudentStore.studentLiveDate must get
        // the very instance the callback got.
        assertTrue(StudentStore.studentLiveDate.value === answer)
        return answer!!
    }

    @Test
    fun keepsHomeworkOnlyAndTodaysTaskOnlyWithAMonthOfRecords() {
        // 张小红 skipped 40 laps freely two days ago besides her homework
        val month = work(MainScreen.student12)
        assertEquals("0", month.status)
        assertTrue(month.homeWorkCompletion!!.isNotEmpty())
        // Every kept record must be homework (movement_type 0), and the free 40-lap session must
        // not appear among them.
        assertTrue(month.homeWorkCompletion!!.all { it.movement_type == 0 && it.cylinder_number != 40 })
        assertEquals(70, month.todayBean!!.lenght)
        // an account without records: the replacement's "no data" answer, no task attached
        val none = work(MainScreen.user("13800000031", "3", ""))
        // Status "1" is the no-data answer, and todayBean then stays null.
        assertEquals("1", none.status)
        assertEquals(null, none.todayBean)
    }
}
