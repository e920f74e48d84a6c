/*
 * Accepts 11-digit numbers starting with 1 and a second digit from 3 to 9, after trimming; null
 * fails.
 */
package com.brivadex.qm.util;

import java.util.regex.Pattern;

public class PhoneNumUtil {

    /**
     * 是否为中国大陆手机号：1开头11位
     */
    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        return Pattern.matches("^1[3-9]\\d{9}$", mobiles.trim());
    }
}
