/*
 * Static helpers: a shortened MD5 hex digest that Utils.sign builds on, and two calorie estimates
 * from body weight, time and either distance or height.
 */
package com.ixdetia.health.utils;

import android.app.Activity;

import java.security.MessageDigest;

public class Functions extends Activity {
	/**
	 * MD5方法，返回32位十六进制摘要的中间16位
	 *
	 * @param text
	 * @return
	 */
	public static String Md5(String text)
	{
		//加密后的字符串

		StringBuffer str=new StringBuffer("");
		try {
			MessageDigest md=MessageDigest.getInstance("MD5");
			// String.getBytes() with no argument encodes the text in the platform default charset.
			md.update(text.getBytes());
			byte b[]=md.digest();
			int i;

			for(int offset=0;offset<b.length;offset++)
			{
				i=b[offset];
				// Java bytes are signed, so -1 becomes 255 here and is then written as "ff".
				if(i<0)
					i+=256;
				// Padding keeps every byte at two hex digits, so the full digest is always 32
				// characters.
				if(i<16)
					str.append("0");
				str.append(Integer.toHexString(i));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Keeps characters 8 to 23 of the 32, the middle 16 hex digits.
		return str.toString().substring(8, 24);
	}


	/**
	 * 热量计算
	 *
	 * @param weight
	 *            体重
	 * @param time
	 *            时间
	 * @param kilometer
	 *            公里
	 * @return
	 */
	public static float skipheatcomputer(float weight, float time, float kilometer) {
		float speed = 60 * time / kilometer;
		float calorie = 0;
		// The band is picked by speed; for example, weight 60, time 30 and kilometer 1 give speed
		// 1800, so the last branch yields 60*1300/60*30/12000 = 3.25.
		if (speed <= 65) {
			calorie = (weight * 480 / 60 * time) / (60 * 65);
		} else if (speed <= 150) {
			calorie = (weight * 720 / 60 * time) / (60 * 150);
		} else {
			calorie = (weight * 1300 / 60 * time) / (60 * 200);
		}
		return calorie;
	}

	/**
	 * 跑步热量计算
	 *
	 * @param weight
	 * @param speed
	 *            未使用
	 * @param height
	 * @param time
	 *            秒为基础
	 * @return
	 */
	public static float stepheatcomputer(float weight, float speed, float height,
										 float time) {
		float calorie;
		calorie = weight
				* (time / 3600)
				* (30 / (time / (float) (height * 0.75) * 400 / 60));
		return calorie;
	}

}
