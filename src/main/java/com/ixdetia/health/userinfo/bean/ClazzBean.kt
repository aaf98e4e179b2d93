/*
 * Serializable record of grade, school and class, where the class value is read from the JSON key
 * class1.
 */
package com.ixdetia.health.userinfo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClazzBean : Serializable {
    var grade: String? = null

    var school: String? = null

    @SerializedName("class1")
    var clazz: String? = null
}
