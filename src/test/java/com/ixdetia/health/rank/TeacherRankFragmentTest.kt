/*
 * Tests of the teacher's rank tab. The teacher is launched through launchAsTeacher, the rank tab
 * is tapped, and the three TeacherRankFragment pages (class, grade and school, by "index") are
 * awaited until each has rows. The first test checks the podiums and rows against the seed,
 * toggles a like, and picks another class through the dialog with pickInDialog. The second test
 * uses reflection on the private mPageInfo and getData to start a page load for the first class,
 * then switches class while it is in flight. It expects the list to hold only the second class's
 * students, and then checks that offline refresh and praise end the loading and show a failure
 * toast.
 */
package com.ixdetia.health.rank

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixdetia.health.R
import com.ixdetia.health.idleUntil
import com.ixdetia.health.offline
import com.ixdetia.health.rank.bean.RankItem
import com.ixdetia.health.score.launchAsTeacher
import com.ixdetia.health.pickInDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeacherRankFragmentTest {

    /**
     * The three podium names are read in first, second, third order.
     */
    private fun TeacherRankFragment.top() = with(mBinding) { listOf(tvNameFirst, tvNameSecond, tvNameThird).map { it.text.toString() } }

    @Suppress("UNCHECKED_CAST")
    private fun TeacherRankFragment.rows() = (mBinding.recyclerview.adapter as BaseQuickAdapter<RankItem, *>).data

    @Test
    fun teacherRanksTheChosenClassItsGradeAndTheSchoolAndPraises() {
        val main = launchAsTeacher().get()
        main.findViewById<View>(R.id.view_rank).performClick()
        // pages re-queries on every call because the child fragments are added asynchronously, and
        // single() requires exactly one RankFragment.
        fun pages() = main.supportFragmentManager.fragments.filterIsInstance<RankFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<TeacherRankFragment>()
            .sortedBy { it.requireArguments().getInt("index") }
        assertTrue(idleUntil { pages().size == 3 && pages().all { it.rows().isNotEmpty() } })
        val (clazz, grade, school) = pages()

        // the class list of the first class, its top three among them
        assertEquals("三年级1班", clazz.mBinding.tvClazz.text.toString())
        // The podium and the whole list agree here because the first class's list has exactly
        // three rows.
        assertEquals(listOf("李明", "张小红", "刘洋"), clazz.top())
        assertEquals(listOf("李明", "张小红", "刘洋"), clazz.rows().map { it.name })
        // grade 3 only; the whole school with the 4th grader first
        assertEquals(listOf("李明", "张小红"), grade.top().take(2))
        // The grade list must stay within grade 3 yet include a student of the teacher's second
        // class.
        assertTrue(grade.rows().all { it.grade == "3" } && grade.rows().any { it.name == "赵强" })
        assertEquals("陈静", school.top()[0])

        // praise a row, then take it back
        val like = clazz.mBinding.recyclerview.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_like)
        like.performClick()
        // The icon flips only once the request answers, hence the wait.
        assertTrue(idleUntil { like.isSelected })
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast())
        like.performClick()
        assertTrue(idleUntil { !like.isSelected })
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast())

        // choosing the other class reloads its list
        clazz.mBinding.viewSelectClazz.performClick()
        // Index 1 picks the second entry of the dialog, the teacher's second class.
        pickInDialog(1)
        assertTrue(idleUntil { clazz.rows().any { it.name == "赵强" } })
        assertEquals("三年级2班", clazz.mBinding.tvClazz.text.toString())
        assertTrue(clazz.rows().all { it.class1 == "2" })
        // The first class's leader must no longer appear on the podium.
        assertFalse(clazz.top().contains("李明"))
    }

    @Test
    fun aClassPickedWhileAPageLoadsGetsItsOwnListAndFailuresEndTheLoading() {
        val main = launchAsTeacher().get()
        main.findViewById<View>(R.id.view_rank).performClick()
        // clazz is only set inside the poll, by the ?.also, once the index-0 page exists.
        lateinit var clazz: TeacherRankFragment
        assertTrue(idleUntil {
            main.supportFragmentManager.fragments.filterIsInstance<RankFragment>().single().childFragmentManager.fragments
                .filterIsInstance<TeacherRankFragment>().firstOrNull { it.requireArguments().getInt("index") == 0 }
                ?.also { clazz = it }?.rows()?.isNotEmpty() == true
        })
        val page = TeacherRankFragment::class.java.getDeclaredField("mPageInfo").apply { isAccessible = true }.get(clazz) as RankPageInfo
        // With a page size of 2 there is a next page left to request.
        page.count = 2
        // The refresh reloads the first page with the smaller size, and the wait lets it finish.
        clazz.refresh()
        assertTrue(idleUntil { !page.loading })
        // the next page of the first class is on its way when the second class is picked
        TeacherRankFragment::class.java.getDeclaredMethod("getData").apply { isAccessible = true }.invoke(clazz)
        clazz.mBinding.viewSelectClazz.performClick()
        pickInDialog(1)
        assertTrue(idleUntil { !page.loading && clazz.rows().isNotEmpty() })
        // Exactly the second class's two students are expected, compared as a set so order does
        // not matter. Any leftover row of the first class fails the check.
        assertEquals(setOf("赵强", "刘小雨"), clazz.rows().map { it.name }.toSet())

        val model = ViewModelProvider(main)[RankViewModel::class.java]
        offline {
            clazz.refresh()
            // Waiting for pending adapter updates as well lets the list settle before the holder
            // at position 0 is looked up.
            assertTrue(idleUntil { !page.loading && !clazz.mBinding.recyclerview.hasPendingAdapterUpdates() })
            // false rather than null shows the flag was cleared after the failure.
            assertEquals(false, model.loadingData.value)
            ShadowToast.reset()
            clazz.mBinding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_like).performClick()
            // An offline like must end in the failure toast.
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "请求失败，请重试" })
        }
    }
}
