package com.ixdetia.health.utils

/**
 * Keys of the per-phone preferences in CacheHelper.
 */
object CacheKey {
    const val HOME_SHOW_PRACTICE = "home_show_practice"
    const val HOME_MENU_POSITIONS = "home_menu_positions"
}
