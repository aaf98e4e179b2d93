/*
 * Shared helpers for request signatures, phone checks, avatar URLs, duration text and default
 * avatar icons.
 */
package com.ixdetia.health.utils;

import android.text.TextUtils;
import android.util.Log;

import com.ixdetia.health.R;
import com.ixdetia.health.userinfo.UserInfo;

import java.net.URLEncoder;
import java.util.List;

public class Utils {
    /**
     * Arguments are joined in order with no separator before hashing, so ("ab","c") and ("a","bc")
     * give the same uppercase 16-character signature.
     */
    public static String sign(String... content) {
        StringBuffer str = new StringBuffer();
        for(String s : content) {
            str.append(s);
        }
        Log.e("DDD","xxxxxxxxxxxxx ssign,sbf=" + str);

        return Functions.Md5(str.toString()).toUpperCase();
    }

    /**
     * All school strings come first and the phone number last, in list order.
     */
    public static String sign(List<String> schools, String phonenum) {
        StringBuffer str = new StringBuffer();
        for(String s : schools) {
            str.append(s);
        }
        str.append(phonenum);
        Log.e("DDD","xxxxxxxxxxxxx ssign,sbf=" + str);

        return Functions.Md5(str.toString()).toUpperCase();
    }

    public static boolean checkPhone(String phonenum) {
        // Only the length is checked, so any 11-character string passes, digits or not.
        return !TextUtils.isEmpty(phonenum) && phonenum.length() == 11;
    }

    public static String formatAvatorUrl(String avator) {
        // The single-argument URLEncoder.encode also escapes slashes, so "a/b.png" becomes
        // "a%2Fb.png".
        return "http://rs.avatar-host.example:9883/" + URLEncoder.encode(avator);
    }

    public static String getSelfAvatorUrl(UserInfo userInfo) {
        return "http://rs.avatar-host.example:9883/pic/" + URLEncoder.encode(userInfo.getSchoolModel()) + "/"
                + URLEncoder.encode(userInfo.getSchool()) + "/" + userInfo.getPhoneNum() + ".png";
    }

    /**
     * Examples: 59 gives "0分钟59秒", 125 gives "2分钟5秒", and 3725 gives "1小时2分钟", with seconds
     * dropped once an hour is reached.
     */
    public static String formatTime(int seconds) {
        String time;
        if (seconds < 60) {
            time = "0分钟" + seconds + "秒";
        } else {
            int minute = seconds / 60;
            if (minute < 60) {
                time = minute + "分钟" + seconds % 60 + "秒";
            } else {
                time = minute / 60 + "小时" + minute % 60 + "分钟";
            }
        }

        return time;
    }

    /**
     * sex must not be null, since equals is called on it, and any value other than "0", "1" or "2"
     * falls to the last icon.
     */
    public static int getDefaultAvator(String sex) {
        if(sex.equals("0")) {   //女老师
            return R.drawable.userinfo_icon_teacher_female;
        } else if(sex.equals("1")) {    //男老师
            return R.drawable.userinfo_icon_teacher_male;
        } else if(sex.equals("2")) {    //女生
            return R.drawable.userinfo_icon_student_female;
        } else {    //男生
            return R.drawable.userinfo_icon_student_male;
        }
    }
}
