/*
 * Null and strings under 11 characters come back unchanged; longer strings keep everything from
 * index 7 on.
 */
package com.brivadex.qm.util;

/**
 * 手机号中间四位隐藏：138****8000
 */
public class PhoneUtil {

    public static String displayPhoneNum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
