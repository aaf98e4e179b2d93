/*
 * Checks that NameSortUtils.sortList orders friends by the pinyin initials of their names and
 * fills in namePinyin as it sorts.
 */
package com.ixdetia.health.userinfo.ui

import com.ixdetia.health.userinfo.friends.MyFriendBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NameSortUtilsTest {

    /**
     * Builds one MyFriendBean per name in argument order, then sorts the mutable list in place and
     * returns it, so a test can read both the order and namePinyin.
     */
    private fun sorted(vararg names: String) =
        names.map { MyFriendBean().apply { name = it } }.toMutableList().also { NameSortUtils.sortList(it) }

    @Test
    fun namesAreOrderedByThePinyinInitialsOfEachCharacter() {
        val list = sorted("赵强", "孙悦", "李明", "阿福", "刘洋", "陈静")
        assertEquals(listOf("阿福", "陈静", "李明", "刘洋", "孙悦", "赵强"), list.map { it.name })
        // Initials are upper case, one letter per character: 李明 gives LM and 阿福 gives AF.
        assertEquals(listOf("AF", "CJ", "LM", "LY", "SY", "ZQ"), list.map { it.namePinyin })
    }

    @Test
    fun initialsThatAreAPrefixOfOthersKeepTheirInputOrder() {
        // 李 gives L, which is a prefix of LM, so the two tie and keep their input order.
        assertEquals(listOf("阿福", "李明", "李"), sorted("李明", "李", "阿福").map { it.name })
        assertEquals(listOf("阿福", "李", "李明"), sorted("李", "李明", "阿福").map { it.name })
    }

    @Test
    fun anEmptyNameHasNoInitials() {
        // An empty name gets an empty namePinyin.
        assertEquals(listOf("LM", ""), sorted("李明", "").map { it.namePinyin })
    }
}
