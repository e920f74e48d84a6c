/*
 * Returns an uppercase index letter for a string's first non-blank character. A letter is returned
 * upper-cased; an ideograph in the range U+4E00 to U+9FA5 is looked up with pinyin4j, and the
 * first letter of its first uppercase toneless reading is returned. A blank string, and any other
 * character such as a digit or punctuation, yields a space.
 */
package com.brivadex.qm.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 *@Des: 汉字转拼音工具包
 */
public class PinYinUtil {

    /**
     * @return 获取汉字拼音的首字母
     */
    public static char getHeadChar(String chineseStr) {
        if (chineseStr == null || chineseStr.trim().length()==0) {
            return ' ';
        }

        // The first character is taken from the trimmed string, as in the blank check.
        char c = chineseStr.trim().toCharArray()[0];
        // Character.isUpperCase and isLowerCase accept any Unicode letter with case, not only A to
        // Z.
        if (Character.isUpperCase(c)){
            return c;
        }

        if (Character.isLowerCase(c)) {
            return Character.toUpperCase(c);
        }// 英文字母直接返回大写

        HanyuPinyinOutputFormat p = new HanyuPinyinOutputFormat();
        p.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        p.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        // Example: '中' has the toneless reading "ZHONG" and gives 'Z'; for a character with
        // several readings, only the first is used.
        if (String.valueOf(c).matches("[\\u4E00-\\u9FA5]+")) {
            try {
                String[] strs = PinyinHelper.toHanyuPinyinStringArray(c, p);
                if (strs != null && (strs[0] != null))
                    return strs[0].charAt(0);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                return ' ';
            }
        }
        return ' ';
    }
}
