/*
 * Keeps a process-wide stack of weak references to activities, used to find the most recently
 * added one or to finish them all. All state is static, so the singleton instance carries nothing
 * of its own. The stack is created lazily on the first addActivity. Because entries are weak, an
 * activity can be collected without ever being removed, and lookups may then meet cleared
 * references.
 */
package com.ixdetia.health.core.activitys;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * @Description  应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

    /**
     * The last element is the most recently added activity; the field is null until the first
     * addActivity call.
     */
    private static Stack<WeakReference<Activity>> mActivityStack;
    private static volatile AppManager mInstance  = new AppManager();
    public static final String             TAG    = "ActivityManager";

    /**
     * 单一实例
     */
    private AppManager() {

    }

    public static AppManager getInstance() {
        if (mInstance == null) {
            synchronized (AppManager.class) {
                if (mInstance == null) {
                    mInstance = new AppManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加Activity到堆栈中
     *
     * @param activity activity
     */
    public static void addActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.add(new WeakReference<>(activity));
        Log.i(TAG, "add new activity to stack");
    }

    /**
     * 移除被销毁的activity
     *
     * @param activity Activity
     */
    public static void removeActivity(Activity activity) {
        if (mActivityStack != null) {
            for (WeakReference<Activity> ref : mActivityStack) {
                // Matches by identity and removes only the first match; breaking right after the
                // removal keeps the loop from advancing over the modified stack.
                if (ref.get() == activity) {
                    mActivityStack.remove(ref);
                    break;
                }
            }
            Log.i(TAG, "remove activity by stack");
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     *
     * @return Activity
     */
    public static Activity currentActivity() {
        if (mActivityStack != null && !mActivityStack.isEmpty()) {
            // Can return null even when the stack is not empty, if the newest activity has already
            // been collected.
            return mActivityStack.lastElement().get();
        }
        return null;
    }

    /**
     * 结束所有Activity
     */
    public static void killApp() {
        if(mActivityStack != null) {
            while (!mActivityStack.isEmpty()) {
                // Popping empties the stack as it goes; cleared references are skipped rather than
                // finished.
                final WeakReference<Activity> wActivity = mActivityStack.pop();
                if(wActivity.get() != null) {
                    wActivity.get().finish();
                }
            }
        }
    }

}
