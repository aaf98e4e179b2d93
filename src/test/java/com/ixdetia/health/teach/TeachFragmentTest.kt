/*
 * Drives the lessons screen under Robolectric in two tests. The first opens the main screen as a
 * student and switches to the lessons page. It checks that each of the eight rows shows the cover
 * the fragment holds at that index, and that tapping a row opens that lesson's video detail. The
 * second builds the player detail screen straight from a lesson extra and follows its playback
 * through the activity's pause and resume.
 */
package com.ixdetia.health.teach

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.google.android.exoplayer2.ui.PlayerView
import com.ixdetia.health.MainScreen
import com.ixdetia.health.R
import com.ixdetia.health.MainScreen.click
import com.ixdetia.health.idleUntil
import com.ixdetia.health.nextActivity
import com.ixdetia.health.MainScreen.pages
import com.ixdetia.health.MainScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeachFragmentTest {
    @Test
    fun eightLessonsWithCoversOpenTheirVideo() {
        val main = MainScreen.open(MainScreen.student12)
        main.click(R.id.view_teach)
        // pages filters the manager's fragments to TeachFragment, and first() fails the test if
        // that page was never added.
        val teach = pages<TeachFragment>(main.supportFragmentManager.fragments).first()
        // The count label is checked only once the list has loaded. idleUntil keeps running queued
        // work until the condition holds, so a list that never arrives fails here rather than at
        // the rows.
        assertTrue(idleUntil { teach.text(R.id.tv_count) == "共8项" })
        val list = teach.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // A position that is scrolled off or not yet laid out has no view holder and gives null,
        // which is why every use waits in idleUntil.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView
        for (i in 0 until 8) {
            // Scrolling first lets the RecyclerView bind a holder for position i, since it only
            // creates holders for visible positions.
            list.scrollToPosition(i)
            assertTrue(idleUntil { row(i) != null })
            val cover = row(i)!!.findViewById<ImageView>(R.id.iv_cover)
            // The cover must be the resource at the same index of the fragment's covers list,
            // compared by the resource id the drawable was created from.
            assertEquals(teach.covers[i], shadowOf(cover.drawable).createdFromResId)
        }
        list.scrollToPosition(2)
        assertTrue(idleUntil { row(2) != null })
        // Position 2 is the third lesson, so its detail screen must show the third lesson's title
        // and a video URL ending in teach_3.
        row(2)!!.performClick()
        val video = nextActivity() as TeachDetail1Activity
        assertEquals("基本并脚跳", video.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        assertEquals("http://service.example/video/teach_3.mp4",
            video.findViewById<JzvdStd>(R.id.jz_video).jzDataSource.currentUrl)
    }

    @Test
    fun theVideoPausesWhileItsScreenIsAway() {
        // The lesson reaches the screen as a serializable extra under the key item.
        val lesson = TeachInfo().apply { title = "基本并脚跳"; url = "http://service.example/video/teach_3.mp4" }
        val screen = Robolectric.buildActivity(TeachDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TeachDetailActivity::class.java).putExtra("item", lesson)).setup()
        // setup has already taken the activity through resume, so playback is expected to be
        // running when the player is read.
        val player = screen.get().findViewById<PlayerView>(R.id.playerview).player!!
        assertTrue(player.isPlaying)
        // pause and resume drive the activity lifecycle: the same player must stop on pause and
        // play again on resume.
        screen.pause()
        assertFalse(player.isPlaying)
        screen.resume()
        assertTrue(player.isPlaying)
    }
}
