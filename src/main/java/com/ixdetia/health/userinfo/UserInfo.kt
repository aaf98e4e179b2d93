/*
 * Holds one user's profile, filled by Gson from the keys named in SerializedName and passable
 * whole because it is Serializable. Custom getters change values on read: the phone number loses
 * any "_" suffix and the school model gets a default. Sub-accounts are nested UserInfo objects,
 * and teacher status is computed from role.
 */
package com.ixdetia.health.userinfo

import com.google.gson.annotations.SerializedName
import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.userinfo.bean.ClazzBean

import java.io.Serializable

class UserInfo : BaseResponse(), Serializable {

    var avator: String? = ""

    @SerializedName("role")
    var role: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("school")
    var school: String? = ""

    @SerializedName("grade")
    var grade: String? = ""

    @SerializedName("class1")
    var clazz: String? = ""

    @SerializedName("phoneNum")
    var phoneNum: String? = ""

    // Phone number without the "_" suffix, if there is one
    var realPhoneNum: String? = ""
        get() {
            // indexOf must be greater than 0, so "138_2" gives "138", but "_2" is returned
            // unchanged because a leading underscore is not stripped.
            if(phoneNum!=null&&phoneNum!!.indexOf("_")>0) {
                return phoneNum?.substring(0, phoneNum!!.indexOf("_"))
            }
            return phoneNum
        }

    @SerializedName("address")
    var address: String? = ""

    @SerializedName("mac")
    var mac: String? = ""

    @SerializedName("sex")
    var sex: String? = ""

    @SerializedName("img_url")
    var img_url: String = ""

    @SerializedName("studentNumber")
    var studentnumber: String = ""

    var clazzs: List<ClazzBean>? = null

    /**
     * Same type as this class, so each sub-account can hold its own subAccount list.
     */
    @SerializedName("subAccount")
    var subAccount: List<UserInfo>? = null

    @SerializedName("todayHomeWorkFinish")
    var todayHomeWorkFinish: Int = 0

    @SerializedName("facePath")
    var facePath: String = ""

    // Falls back to "小学" when unset or empty
    @SerializedName("schoolModel")
    var schoolModel: String? = "小学"
        get() {
            return if (field == null || field == "") "小学" else field
        }

    fun setTeacher(isTeacher:Boolean){
        this.isTeacher = isTeacher
    }

    private var isTeacher:Boolean = true
    /**
     * True only for role "0" or "1"; a null or any other role gives false.
     */
    fun isTeacher():Boolean{
        return role=="0"||role=="1"
    }

    override fun toString(): String {
        // Prints nested clazzs and subAccount through their own toString, so sub-accounts appear
        // recursively.
        return "UserInfo(avator=$avator, role=$role, name=$name, school=$school, grade=$grade, clazz=$clazz, phoneNum=$phoneNum, address=$address, mac=$mac, sex=$sex, img_url='$img_url', studentnumber='$studentnumber', clazzs=$clazzs, subAccount=$subAccount)"
    }
}
