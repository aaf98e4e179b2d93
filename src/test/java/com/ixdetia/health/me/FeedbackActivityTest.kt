/*
 * Checks that the feedback form's submit stays disabled while the input is empty and turns on once
 * text is typed. Submitting then shows 提交成功 and closes the form.
 */
package com.ixdetia.health.me

import android.widget.EditText
import android.widget.TextView
import com.ixdetia.health.R
import com.ixdetia.health.idleUntil
import com.ixdetia.health.me.MeSteps.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun feedbackSubmitsOnceThereIsText() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = screen.findViewById<TextView>(R.id.tv_submit)
        // MeSteps.tap would fail on a disabled view, so this assertion must pass before any text
        // is typed.
        assertFalse(submit.isEnabled)
        screen.findViewById<EditText>(R.id.et_input).setText("跳绳计数不准")
        tap(submit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "提交成功" })
        assertTrue(screen.isFinishing)
    }
}
