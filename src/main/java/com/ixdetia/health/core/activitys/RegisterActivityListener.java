/*
 * Lifecycle callbacks that keep AppManager's stack in step with the app's activities. An activity
 * is added when it is created and removed when it is destroyed. Every other callback is empty, so
 * activities that are paused or stopped stay in the stack.
 */
package com.ixdetia.health.core.activitys;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps {@link AppManager}'s stack in step with the activities that are created and destroyed.
 */
public class RegisterActivityListener implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Adding at creation rather than at start means an activity is in the stack before its
        // first frame is shown.
        AppManager.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.removeActivity(activity);
    }
}
