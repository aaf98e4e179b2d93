/*
 * Turns numeric indices and Chinese school-type names into grade, class and school-type labels,
 * and opens wheel pickers over the same lists. The Int lookups take zero-based indices. The String
 * overloads take one-based stored numbers and subtract one. Out-of-range indices give "未知" for
 * grades and an empty string for classes and school types. School-type names map to a row of
 * `grades` through one when-table, and unknown names fall back to row 0. Picker callbacks get
 * zero-based positions that line up with these lists, which are mutable companion vars shared
 * across the process.
 */
package com.ixdetia.health.common

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.ixdetia.health.R
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.bean.ClazzBean

class GradeUtils {

    companion object {

        /**
         * A flat run of 16 labels from first grade through fourth university year, kept apart from
         * the per-type rows in `grades`.
         */
        var grades1 = arrayListOf(
            "一年级",
            "二年级",
            "三年级",
            "四年级",
            "五年级",
            "六年级",
            "七年级",
            "八年级",
            "九年级",
            "高一",
            "高二",
            "高三",
            "大一",
            "大二",
            "大三",
            "大四"
        )

        /**
         * A label's position here is the schoolType number that getSchoolModel returns and that
         * indexes the rows of `grades`.
         */
        var schoolType = arrayListOf(
            "幼儿园",
            "小学",
            "初中",
            "高中",
            "大学",
            "社团"
        )

        /**
         * Each row holds one school type's grades, and the rows have 4, 6, 3, 3, 4 and 1 entries.
         * So a valid grade index depends on the row, e.g. index 3 exists for kindergarten but not
         * for junior high.
         */
        var grades = arrayListOf(
            arrayListOf(
                "小班",
                "中班",
                "大班",
                "学前班"
            ),
            arrayListOf(
                "一年级",
                "二年级",
                "三年级",
                "四年级",
                "五年级",
                "六年级"
            ),
            arrayListOf(
                "初一",
                "初二",
                "初三"
            ),
            arrayListOf(
                "高一",
                "高二",
                "高三"
            ),
            arrayListOf(
                "大一",
                "大二",
                "大三",
                "大四"
            ),
            arrayListOf(
                "普通"
            )
        )

        /**
         * Built once when the companion initialises, running from "1班" to "20班", so index 0 is
         * "1班".
         */
        var clazzs: List<String> = mutableListOf<String>().also {
            for (index in 1..20) {
                it.add("${index}班")
            }
        }

        fun getGrade(index: Int, schoolType: Int = 1): String {
            // The bound is the chosen list's length, e.g. index 4 with schoolType 2 (three grades)
            // gives "未知". A schoolType outside 0..5 throws.
            if (index in 0 until grades[schoolType].size) {
                return grades[schoolType][index]
            }
            return "未知"
        }

        /**
         * Unlike getGrade, an out-of-range index returns an empty string rather than "未知".
         */
        fun getClazz(index: Int): String {
            if (index in 0 until clazzs.size) {
                return clazzs[index]
            }
            return ""
        }

        fun getSchoolType(index: Int): String {
            if (index in 0 until schoolType.size) {
                return schoolType[index]
            }
            return ""
        }

        /**
         * The string is a one-based number, e.g. "3" with schoolType 2 becomes index 2 and gives
         * "初三". A non-numeric string throws NumberFormatException.
         */
        fun getGrade(grade: String, schoolType: Int = 1): String {
            if (grade.isEmpty()) {
                return ""
            }
            return getGrade(grade.toInt() - 1, schoolType)
        }

        /**
         * The string is one-based, e.g. "5" becomes index 4 and gives "5班", while "25" is out of
         * range and gives "".
         */
        fun getClazz(clazz: String): String {
            if (clazz.isEmpty()) {
                return ""
            }
            return getClazz(clazz.toInt() - 1)
        }

        /**
         * Both user.grade and user.clazz are asserted non-null, so a null value throws. Example:
         * schoolModel "初中", grade "2" and clazz "3" give "初二/3班".
         */
        fun getInfoGrade(user: UserInfo, separator: String = "/"): String {

            // Uses the same table as getSchoolModel, so an unrecognised or null name reads the
            // kindergarten row.
            val schoolIndex = when(user.schoolModel){
                "幼儿园" -> {0}
                "小学" -> {1}
                "初中" -> {2}
                "高中" -> {3}
                "大学" -> {4}
                "社团" -> {5}
                else -> {0}
            }

            return "${getGrade(user.grade!!,schoolIndex)}${separator}${
                getClazz(
                    user.clazz!!
                )
            }"
        }

        /**
         * The grade and class columns are independent, so any class can pair with any grade. Both
         * values reach the callback zero-based, one below the numbers the String overloads take.
         */
        fun showSelectGradeAndClazz(
            context: Context,
            schoolType: Int = 1,
            result: (grade: Int, clazz: Int) -> Unit
        ) {

            OptionsPickerBuilder(context, object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {
                    // The third option is ignored because only two columns are supplied.
                    result.invoke(options1, options2)
                }
            }).setTitleBgColor(Color.WHITE)
                .setSubmitColor(context.resources.getColor(R.color.common_txt_active_color))
                .setCancelColor(context.resources.getColor(R.color.common_txt_color)).build<String>()
                .apply {
                    setNPicker(
                        grades[schoolType],
                        clazzs,
                        null
                    )
                    show()
                }
        }

        /**
         * A schoolType outside 0..5 throws when indexing `grades`, before any picker is shown.
         */
        fun showSelectGrade(
            context: Context,
            schoolType: Int,
            result: (grade: Int) -> Unit
        ) {

            OptionsPickerBuilder(context, object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {
                    result.invoke(options1)
                }
            }).setTitleBgColor(Color.WHITE)
                .setSubmitColor(context.resources.getColor(R.color.common_txt_active_color))
                .setCancelColor(context.resources.getColor(R.color.common_txt_color)).build<String>()
                .apply {
                    setNPicker(grades[schoolType], null, null)
                    show()
                }
        }

        /**
         * Shows a single column over the 20 class labels and passes back the chosen zero-based
         * position.
         */
        fun showSelectClazz(context: Context, result: (clazz: Int) -> Unit) {


            OptionsPickerBuilder(context, object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {
                    result.invoke(options1)
                }
            }).setTitleBgColor(Color.WHITE)
                .setSubmitColor(context.resources.getColor(R.color.common_txt_active_color))
                .setCancelColor(context.resources.getColor(R.color.common_txt_color)).build<String>()
                .apply {
                    setNPicker(clazzs, null, null)
                    show()
                }
        }

        /**
         * The chosen position is the row number that the other functions accept as schoolType.
         */
        fun showSchoolType(context: Context, result: (schoolType: Int) -> Unit) {

            OptionsPickerBuilder(
                context,
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(
                        options1: Int,
                        options2: Int,
                        options3: Int,
                        v: View?
                    ) {
                        result.invoke(options1)
                    }

                })
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(context.resources.getColor(R.color.common_txt_active_color))
                .setCancelColor(context.resources.getColor(R.color.common_txt_color))
                .build<String>().apply {
                    setNPicker(schoolType, null, null)
                    show()
                }
        }

        /**
         * Joins grade and class with no separator, e.g. grade "1", clazz "2" and the default "小学"
         * give "一年级2班". Both fields are asserted non-null.
         */
        fun transformStr(clazzBean: ClazzBean, schoolModel:String = "小学"):String{
            return "${GradeUtils.getGrade(clazzBean.grade!!,getSchoolModel(schoolModel))}${GradeUtils.getClazz(clazzBean.clazz!!)}"
        }

        /**
         * An unrecognised name returns 0 rather than failing, so its grades are read from the
         * kindergarten row.
         */
        fun getSchoolModel(schoolModel:String):Int{
            return when(schoolModel){
                "幼儿园" -> {0}
                "小学" -> {1}
                "初中" -> {2}
                "高中" -> {3}
                "大学" -> {4}
                "社团" -> {5}
                else -> {0}
            }
        }
    }

}
