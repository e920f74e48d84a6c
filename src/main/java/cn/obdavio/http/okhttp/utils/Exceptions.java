/*
 * Helper that turns a format string and arguments into a thrown IllegalArgumentException.
 */
package cn.obdavio.http.okhttp.utils;

import java.util.Locale;

public class Exceptions {
    public static void illegalArgument(String msg, Object... params) {
        // Formatting uses Locale.CHINA so that numbers render the same on every device, and this
        // method never returns normally.
        throw new IllegalArgumentException(String.format(Locale.CHINA, msg, params));
    }
}
