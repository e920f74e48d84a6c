/*
 * Keeps one static face image: the liveness activity stores it, callers read it, and clearing
 * nulls it only when non-empty.
 */
package cn.obdavio.sdk.wiiauth.senseid;

public final class LivenessImageHolder {

    private static byte[] imageData;

    public static byte[] getImageData() {
        return imageData;
    }

    static void setImageData(byte[] image) {
        imageData = image;
    }

    public static void clearImageData() {
        if (imageData != null && imageData.length != 0) {
            imageData = null;
        }
    }

}
