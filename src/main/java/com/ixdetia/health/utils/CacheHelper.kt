package com.ixdetia.health.utils

import android.content.Context

/**
 * Preferences kept per phone number, so that each account on the device has its own.
 */
class CacheHelper(context: Context, phone: String?) {
    private val preferences = context.getSharedPreferences("cache_$phone", Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putPositions(key: String, positions: List<Int>) {
        preferences.edit().putString(key, positions.joinToString(",")).apply()
    }
}
