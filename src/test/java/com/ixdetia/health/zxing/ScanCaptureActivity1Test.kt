/*
 * Drives ScanCaptureActivity1 under Robolectric: it sets up a fresh student, builds the activity
 * and hands scan results to its RemoteView through deliver. A device bound to another account
 * gives a toast and leaves the screen open, and a free device gives a success toast and finishes
 * the screen.
 */
package com.ixdetia.health.zxing

import android.view.ViewGroup
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.ixdetia.health.R
import com.ixdetia.health.idleUntil
import com.ixdetia.health.me.MeSteps.freshStudent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanCaptureActivity1Test {

    @Test
    fun aScannedDeviceIsBoundToTheAccountAndARefusalKeepsScanning() {
        freshStudent("冯六")
        val screen = Robolectric.buildActivity(ScanCaptureActivity1::class.java).setup().get()
        val rim = screen.findViewById<ViewGroup>(R.id.rim1)
        // single() fails the test unless rim1 holds exactly one RemoteView.
        val scanner = (0 until rim.childCount).map { rim.getChildAt(it) }.filterIsInstance<RemoteView>().single()

        // the seed's rope of 13800000011
        assertTrue(scanner.deliver(HmsScan("ROPE-0001")))
        // False means no callback ran, because the view is paused, destroyed or has no callback.
        assertFalse(scanner.deliver(HmsScan("ROPE-0001"))) // no scanning while the bind is asked
        // idleUntil runs the loopers until the latest toast carries this text.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "该设备已被其他账号绑定" })
        assertFalse(screen.isFinishing)

        // This second delivery is taken, so scanning resumed after the refusal.
        assertTrue(scanner.deliver(HmsScan("ROPE-9001")))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" })
        assertTrue(screen.isFinishing)
    }
}
