/*
 * Shared constants for the camera preview size, its scaling ratio and a key name.
 */
package cn.obdavio.live.util;

public class Constant {
    public static final int PREVIEW_WIDTH = 640;
    public static final int PREVIEW_HEIGHT = 480;
    //预览成像调整比例
    public static final double SCALE = 0.75d;
    public static final String LIC_KEY = "lic_key";


}
