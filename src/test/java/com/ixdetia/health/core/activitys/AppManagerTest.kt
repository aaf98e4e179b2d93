/*
 * Checks that AppManager tracks activities as a stack: the activity created later is current, and
 * destroying it makes the earlier one current again.
 */
package com.ixdetia.health.core.activitys

import com.ixdetia.health.me.FeedbackActivity
import com.ixdetia.health.userinfo.PolicyActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {

    @Test
    fun stackFollowsCreatedAndDestroyedActivities() {
        val first = Robolectric.buildActivity(PolicyActivity::class.java).create()
        val second = Robolectric.buildActivity(FeedbackActivity::class.java).create()
        assertSame(second.get(), AppManager.currentActivity())

        // Only destroy is called on the second activity, so its removal on destroy is what brings
        // the first one back.
        second.destroy()
        assertSame(first.get(), AppManager.currentActivity())
    }
}
