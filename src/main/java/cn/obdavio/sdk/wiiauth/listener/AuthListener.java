package cn.obdavio.sdk.wiiauth.listener;

/**
 * Hears the outcome of a liveness check: the face image, or an error code.
 */
public interface AuthListener {
    void onDataReceived(byte[] data, String debugFaceImageDir);

    void onError(int errorCode);
}
