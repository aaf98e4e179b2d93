/*
 * Sorts a friend list alphabetically by name initials. sortList stores the pinyin first letters of
 * each name in namePinyin, then transferList bubble-sorts the list in place, with
 * exchangeNameOrder comparing and swapping one adjacent pair at a time.
 */
package com.ixdetia.health.userinfo.ui

import android.util.Log
import com.github.promeg.pinyinhelper.Pinyin
import com.ixdetia.health.userinfo.friends.MyFriendBean

class NameSortUtils {

    companion object {
        fun sortList(myFriendList: MutableList<MyFriendBean>) {
            for(bean in myFriendList) {
                // Joins the syllables with commas so that the split below gives one entry per
                // syllable.
                val pinyinWithoutTone = Pinyin.toPinyin(bean.name, ",")
                val s = pinyinWithoutTone.split(",".toRegex())
                    .toTypedArray()
                for(i in s.indices) {
                    // Keeps the first letter of each syllable, so a name giving "li,ming" is
                    // stored as "lm"; an empty name gives "".
                    s[i] = s[i].take(1)
                }
                val initials = StringBuffer()
                for(initial in s) {
                    initials.append(initial)
                }
                val str = initials.toString()
                Log.e("DDD", "vgetPlatformListByLetter: s2=$str,name=${bean.name}")
                bean.namePinyin = str
            }

            transferList(myFriendList)
        }

        fun transferList(list: MutableList<MyFriendBean>) {
            // Each pass moves the largest remaining entry to the end; a list of zero or one
            // entries gives an empty range and is left unchanged.
            for(j in 1..(list.size-1)) {
                for (i in 0..(list.size-1-j)) {
                    exchangeNameOrder(i, list)
                }
            }
        }

        //字母前后进行对比，
        //i < i + 1 字母较正常的在前
        //i > i+ 1 互换
        fun exchangeNameOrder(j: Int, list: MutableList<MyFriendBean>) {
            // Both entries need namePinyin set, as sortList does first; a null value throws here.
            val str1: String = list[j].namePinyin!!
            val str2: String = list[j + 1].namePinyin!!

            val k: Int
            k = if (str1.length >= str2.length) {
                str2.length
            } else {
                str1.length
            }
            // Only the shared prefix is compared: "zs" against "lm" swaps at 'z' > 'l', while "l"
            // against "lm" never differs and keeps its order. Letters compare by character code,
            // so case matters.
            for(i in 0..(k-1)) {
                val charAt1: Char = str1[i]
                val charAt2: Char = str2[i]
                if (charAt1.compareTo(charAt2) < 0) {
                    break
                }
                else if (charAt1.compareTo(charAt2) > 0) {
                    val bean: MyFriendBean = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = bean
                    break
                }
            }
        }
    }
}
