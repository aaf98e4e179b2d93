package com.ixdetia.health.common

import com.ixdetia.health.score.clazz
import org.junit.Assert.assertEquals
import org.junit.Test

class GradeUtilsTest {

    @Test
    fun aClassReadsAsGradeOfItsSchoolTypeAndClass() {
        assertEquals("三年级1班", GradeUtils.transformStr(clazz("3", "1")))
        assertEquals("初二3班", GradeUtils.transformStr(clazz("2", "3"), "初中"))
        assertEquals("学前班20班", GradeUtils.transformStr(clazz("4", "20"), "幼儿园"))
        assertEquals("普通1班", GradeUtils.transformStr(clazz("1", "1"), "社团"))
        // an unknown school type reads as kindergarten; numbers past the lists read as 未知 / nothing
        assertEquals("小班2班", GradeUtils.transformStr(clazz("1", "2"), "其他"))
        assertEquals("未知", GradeUtils.transformStr(clazz("7", "21")))
    }
}
