/*
 * Ties a scanner RemoteView to the lifecycle of an activity or fragment, so the view starts,
 * resumes, pauses, stops and is destroyed with its host. Callers go through one of the onCreate
 * overloads, which registers this observer and creates the view. The annotated handlers then
 * forward each later event. A null view turns every forward into a no-op.
 */
package com.ixdetia.health.zxing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.huawei.hms.hmsscankit.RemoteView

class RemoteViewManager(val remoteView: RemoteView?) : LifecycleObserver {

    fun onCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        onCreate(activity.lifecycle, savedInstanceState)
    }

    fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {
        onCreate(fragment.lifecycle, savedInstanceState)

    }

    /**
     * Both overloads above end here. Call it once from the host's own onCreate, so the view is
     * created before the observed start and resume events reach it.
     */
    fun onCreate(lifecycle: Lifecycle, savedInstanceState: Bundle?) {
        lifecycle.addObserver(this)
        remoteView?.onCreate(savedInstanceState)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        remoteView?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        remoteView?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        remoteView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        remoteView?.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        remoteView?.onDestroy()
    }


}
