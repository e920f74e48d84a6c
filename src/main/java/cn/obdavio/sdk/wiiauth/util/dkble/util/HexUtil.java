/*
 * Turns bytes into hex text, two characters per byte; toHex forwards to toHexString.
 */
package cn.obdavio.sdk.wiiauth.util.dkble.util;

/**
 * Bytes as upper-case hex without separators; null gives "".
 */
public class HexUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking drops the sign bits the shift brings in for negative bytes, so 0xA5 becomes
            // 'A', then '5'.
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    public static String toHex(byte[] bytes) {
        return toHexString(bytes);
    }

}
