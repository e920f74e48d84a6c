package cn.obdavio.sdk.wiiauth.util.dkble.util;

/**
 * Frames data for the decode server: a 2-byte big-endian length, then the first length bytes of data.
 */
public class ApduPacker {
    public static byte[] pack(int length, byte[] data) {
        byte[] out = new byte[length + 2];
        out[0] = (byte) (length >> 8);
        out[1] = (byte) length;
        System.arraycopy(data, 0, out, 2, length);
        return out;
    }
}
