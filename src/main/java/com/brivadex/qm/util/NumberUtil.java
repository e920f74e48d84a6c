/*
 * Formats a number as text with at most three decimals and no trailing zeros, e.g. 3.140 gives
 * "3.14" and 5.0 gives "5".
 */
package com.brivadex.qm.util;

import java.text.DecimalFormat;

public class NumberUtil {
    /**
     * 去掉double的后位无效的0
     * 如：3.140 -> 3.14
     * 或double中大于整数的，转为 int
     */
    public static String removeDouble0(double input) {
        DecimalFormat d1=new DecimalFormat("#.###");
        return d1.format(input);
    }

    public static String removeDouble0(float input) {
        // Going through Float.toString keeps 0.1f as 0.1 instead of its longer binary double
        // value.
        return removeDouble0(Double.parseDouble(Float.toString(input)));
    }
}
