package com.ixdetia.health.common

import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.bean.ClazzBean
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
        assertEquals("三年级/1班", GradeUtils.getInfoGrade(user(null, "3", "1")))
        assertEquals("初二 | 12班", GradeUtils.getInfoGrade(user("初中", "2", "12"), " | "))
        assertEquals("大班/20班", GradeUtils.getInfoGrade(user("幼儿园", "3", "20")))
        assertEquals("三年级2班", GradeUtils.transformStr(ClazzBean().apply { grade = "3"; clazz = "2" }))
        assertEquals("未知", GradeUtils.getGrade("7"))
        assertEquals("", GradeUtils.getGrade(""))
        assertEquals("", GradeUtils.getClazz("21"))
        assertEquals("", GradeUtils.getClazz(""))
    }
}
