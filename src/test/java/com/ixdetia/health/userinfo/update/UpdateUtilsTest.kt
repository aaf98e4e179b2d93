/*
 * Checks UpdateUtils.compareTo, which is true only when the second version string is higher than
 * the first.
 */
package com.ixdetia.health.userinfo.update

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateUtilsTest {
    @Test
    fun onlyAHigherVersionIsAnUpdate() {
        // Parts compare as numbers, not text, so 1.10 is above 1.9. A trailing .0 is not an
        // update.
        val cases = mapOf(
            ("1.0.0" to "1.0.1") to true, ("1.9" to "1.10") to true, ("1.0.9" to "2") to true,
            ("1.0.0" to "1.0.0") to false, ("1.2" to "1.2.0") to false, ("1.10" to "1.9") to false,
            ("2.0.1" to "2.0") to false)
        // The version pair is the assertion message, so a failure names its case.
        cases.forEach { (versions, update) -> assertEquals("$versions", update, UpdateUtils.compareTo(versions.first, versions.second)) }
    }
}
