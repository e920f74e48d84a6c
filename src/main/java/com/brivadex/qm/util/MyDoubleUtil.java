/*
 * Cuts a BigDecimal to at most two decimal places by formatting it as text and parsing that back,
 * returning the input unchanged if parsing fails.
 */
package com.brivadex.qm.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 *@Des:  保留两位小数（舍去多余位）
 */
public class MyDoubleUtil {
    public static BigDecimal formatDouble(BigDecimal duobleNum) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ROOT);
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(2);
        // DOWN rounds toward zero, so 3.149 becomes 3.14 and -3.149 becomes -3.14; Locale.ROOT and
        // no grouping keep the text parseable by BigDecimal.
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        try {
            String s = numberFormat.format(duobleNum);
            return   new BigDecimal(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return duobleNum;
    }
}
