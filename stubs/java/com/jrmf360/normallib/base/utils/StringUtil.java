// Stand-in for the jrmf360 normallib StringUtil (the vendor library is not served): the one helper the app calls.
package com.jrmf360.normallib.base.utils;

public class StringUtil {

    /** True for null, "" and text that is only blanks. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
