/*
 * Checks how GradeUtils turns grade and class numbers into text for each school type. No type
 * reads as primary school, 初中 gives junior grades and 幼儿园 gives kindergarten grades. The user
 * helper sets only school type, grade and class on a fresh UserInfo.
 */
package com.ixdetia.health.common

import com.ixdetia.health.score.clazz
import com.ixdetia.health.userinfo.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GradeUtilsTest {
    private fun user(model: String?, grade: String, clazz: String) = UserInfo().apply {
        schoolModel = model; this.grade = grade; this.clazz = clazz
    }

    @Test
    fun gradeAndClassStringsFollowTheSchoolType() {
        // With no school type the result uses primary names and the default "/" separator, so
        // grade 3 class 1 reads 三年级/1班.
        assertEquals("三年级/1班", GradeUtils.getInfoGrade(user(null, "3", "1")))
        // A passed separator replaces the slash, and under 初中 grade 2 reads 初二.
        assertEquals("初二 | 12班", GradeUtils.getInfoGrade(user("初中", "2", "12"), " | "))
        assertEquals("大班/20班", GradeUtils.getInfoGrade(user("幼儿园", "3", "20")))
        assertEquals("未知", GradeUtils.getGrade("7"))
        assertEquals("", GradeUtils.getGrade(""))
        // Class 20 still gets a name (above), but class 21 gives an empty string, while grade 7
        // gives 未知 instead.
        assertEquals("", GradeUtils.getClazz("21"))
        assertEquals("", GradeUtils.getClazz(""))
    }

    @Test
    fun aClassReadsAsGradeOfItsSchoolTypeAndClass() {
        assertEquals("三年级1班", GradeUtils.transformStr(clazz("3", "1")))
        assertEquals("初二3班", GradeUtils.transformStr(clazz("2", "3"), "初中"))
        // In kindergarten, grade 1 is 小班, grade 3 is 大班 and grade 4 is 学前班.
        assertEquals("学前班20班", GradeUtils.transformStr(clazz("4", "20"), "幼儿园"))
        assertEquals("普通1班", GradeUtils.transformStr(clazz("1", "1"), "社团"))
        // an unknown school type reads as kindergarten; numbers past the lists read as 未知 / nothing
        assertEquals("小班2班", GradeUtils.transformStr(clazz("1", "2"), "其他"))
        // Grade 7 with class 21 reads only 未知, because the empty class name adds nothing.
        assertEquals("未知", GradeUtils.transformStr(clazz("7", "21")))
    }
}
