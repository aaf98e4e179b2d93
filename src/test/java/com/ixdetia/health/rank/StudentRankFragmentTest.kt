/*
 * Tests of a student's rank tab, driven through MainScreen. rankLists opens the main screen as a
 * seeded student, taps the rank tab and waits until four StudentRankFragment pages, ordered by
 * their "index" argument, each hold rows. pull drives a page's SmartRefreshLayout, with either a
 * synthetic drag or autoLoadMore, and waits for it to settle back to RefreshState.None, so the
 * rows read after it are final. praiseLi adds to a refresh a tap on a row's like icon and checks
 * the toast and the icon's selected state. Paging is tested by shrinking the private mPageInfo by
 * reflection, and failure by going offline and reading the shared RankViewModel.
 */
package com.ixdetia.health.rank

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixdetia.health.MainScreen
import com.ixdetia.health.R
import com.ixdetia.health.MainScreen.click
import com.ixdetia.health.idleUntil
import com.ixdetia.health.offline
import com.ixdetia.health.MainScreen.pages
import com.ixdetia.health.rank.bean.RankItem
import com.ixdetia.health.MainScreen.text
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudentRankFragmentTest {
    /**
     * Rows are found by phoneNum, so these numbers must match students in the seed.
     */
    private val me = "13800000012"   // 张小红, 3-1, whose friend is 李明
    private val li = "13800000011"

    /** The rank tab's class, grade, school and friends lists of 张小红, loaded. */
    private fun rankLists(): List<StudentRankFragment> {
        val main = MainScreen.open(MainScreen.student12)
        main.click(R.id.view_rank)
        val rank = pages<RankFragment>(main.supportFragmentManager.fragments).first()
        var lists = emptyList<StudentRankFragment>()
        assertTrue(idleUntil {
            // The list is reassigned on every poll, so the one returned is the last that passed
            // the check. Sorting by "index" gives a fixed class, grade, school, friends order for
            // the tests' destructuring, whatever order the child fragment manager holds them in.
            lists = pages<StudentRankFragment>(rank.childFragmentManager.fragments).sortedBy { it.requireArguments().getInt("index") }
            lists.size == 4 && lists.all { rows(it).isNotEmpty() }
        })
        return lists
    }

    private fun rows(list: StudentRankFragment) = (list.requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter as StudentRankAdapter).data

    /**
     * first throws if the phone is not in the page's rows, which fails the test.
     */
    private fun row(list: StudentRankFragment, phone: String) = rows(list).first { it.phoneNum == phone }

    /**
     * Pulls the list down with a finger to refresh, or asks its footer to load more (a finger would
     * first have to fold the header away); waits until it settles; false if nothing started.
     */
    private fun pull(list: StudentRankFragment, loadMore: Boolean = false): Boolean {
        val layout = list.requireView() as SmartRefreshLayout
        if (loadMore) {
            // A false return here ends the while loop in loadMoreAddsPagesUntilAShortPage.
            if (!layout.autoLoadMore()) return false
        } else {
            // Every event shares one downTime, and each step is timed 16 ms after the previous
            // one.
            val t = SystemClock.uptimeMillis()
            fun touch(action: Int, i: Int) =
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, action, 100f, layout.height * (0.05f + 0.03f * i), 0))
            touch(MotionEvent.ACTION_DOWN, 0)
            for (i in 1..30) touch(MotionEvent.ACTION_MOVE, i)
            touch(MotionEvent.ACTION_UP, 30)
        }
        // The state is read right after the gesture and before idling, so a refresh that did start
        // is still in a non-None state here.
        val started = layout.state != RefreshState.None
        // Waiting for None means the request and the adapter update have both finished before
        // callers read rows.
        assertTrue(idleUntil { layout.state == RefreshState.None })
        return started
    }

    /** Refreshes the list, checks 李明's like shows [praised], taps it and checks the replacement's answer. */
    private fun praiseLi(list: StudentRankFragment, praised: Boolean) {
        assertTrue(pull(list))
        // The row's my_praise value, 1 when this student has liked it, is what the icon's selected
        // state is checked against.
        assertEquals(praised, row(list, li).my_praise == 1)
        // The toast is cleared so that the check below only sees the toast from this tap.
        ShadowToast.reset()
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // The holder is found by the row's adapter position, and !! fails the test if that row is
        // not laid out.
        val like = recycler.findViewHolderForAdapterPosition(rows(list).indexOf(row(list, li)))!!.itemView.findViewById<View>(R.id.iv_like)
        assertEquals(praised, like.isSelected)
        like.performClick()
        // The expected toast depends on the state before the tap: an unlike when it was praised, a
        // like otherwise.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == if (praised) "取消点赞" else "点赞成功" })
        assertEquals(!praised, like.isSelected)
    }

    @Test
    fun listsTopThreeMyRankAndPraise() {
        val lists = rankLists()
        // The destructuring relies on the "index" order set in rankLists.
        val (clazz, grade, school, friends) = lists
        assertTrue(rows(clazz).all { it.grade == "3" && it.class1 == "1" })
        // The grade page must hold strictly more rows than the class page, so it covers more than
        // the one class.
        assertTrue(rows(grade).all { it.grade == "3" } && rows(grade).size > rows(clazz).size)
        assertTrue(rows(school).any { it.grade == "4" })
        assertEquals(listOf("李明"), rows(friends).map { it.name })
        // The podium names must be the page's first rows, the my-rank text the 1-based position of
        // the student's row, and the laps text that row's cylinder_number.
        for (list in lists.take(3)) {
            val names = listOf(R.id.tv_name_first, R.id.tv_name_second, R.id.tv_name_third).map { list.text(it) }
            // names.take(rows.size) means that with only two rows, only the first two podium names
            // are compared.
            assertEquals(rows(list).take(3).map { it.name }, names.take(rows(list).size))
            assertEquals("${rows(list).indexOf(row(list, me)) + 1}", list.text(R.id.tv_my_rank))
            assertEquals("${row(list, me).cylinder_number}", list.text(R.id.tv_my_cycle))
        }
        // among the friends by today's laps: 李明 140, 张小红 70
        assertEquals("2", friends.text(R.id.tv_my_rank))
        assertEquals("70", friends.text(R.id.tv_my_cycle))

        // the like follows my_praise (mine), not praise (everyone's count), here and in the replacement
        val before: RankItem = row(school, li)
        // The seed's like state is recorded rather than assumed. It is toggled on the school page,
        // and toggled again from the friends page, which must already show the flipped state.
        val praised = before.my_praise == 1
        praiseLi(school, praised)
        // Here !praised is expected because the tap on the school page already flipped the like.
        praiseLi(friends, !praised)   // the replacement has it, the friends list too
        // After two toggles, a fresh school list must have the original my_praise and the original
        // praise count.
        assertTrue(pull(school))
        assertEquals(before.my_praise, row(school, li).my_praise)
        assertEquals(before.praise, row(school, li).praise)
    }

    @Test
    fun loadMoreAddsPagesUntilAShortPage() {
        val school = rankLists()[2]
        val all = rows(school).map { it.phoneNum }
        // Reflection reaches the private mPageInfo, and a page size of 2 makes the school list
        // load in several pages.
        val page = StudentRankFragment::class.java.getDeclaredField("mPageInfo").apply { isAccessible = true }.get(school) as RankPageInfo
        page.count = 2
        // The refresh restarts from the first page with the new size.
        assertTrue(pull(school))
        val sizes = mutableListOf(rows(school).size)
        while (pull(school, loadMore = true)) sizes.add(rows(school).size)
        // With 5 rows, for example, the sizes after each step are [2, 4, 5]. The refresh gives 2,
        // the loads give 4 and 5, and the next load does not start. This equals (1..3).map {
        // minOf(2 * it, 5) }.
        assertEquals((1..sizes.size).map { minOf(2 * it, all.size) }, sizes)
        assertFalse(page.hasMore)
        // The paged rows must equal the full single load in the same order, so no row is
        // duplicated or reordered.
        assertEquals(all, rows(school).map { it.phoneNum })
    }

    @Test
    fun aFailedListEndsTheLoading() {
        val school = rankLists()[2]
        val model = ViewModelProvider(school.requireActivity())[RankViewModel::class.java]
        // pull still returns true because the refresh starts before the request fails.
        offline { assertTrue(pull(school)) }
        // The ViewModel is scoped to the activity, so it is the one the pages share. Comparing
        // with false rather than null checks that the flag was actually cleared.
        assertEquals(false, model.loadingData.value)
    }
}
