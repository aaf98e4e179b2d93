package com.ixdetia.health;

import android.content.Context;

/**
 * Holds the application context, set once by {@link App} before anything else starts.
 */
public class AppCache {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
