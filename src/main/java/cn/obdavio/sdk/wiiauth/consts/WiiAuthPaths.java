package cn.obdavio.sdk.wiiauth.consts;

import cn.obdavio.sdk.wiiauth.WiiAuth;

/**
 * Where the SDK keeps its files, under the app's private files folder: the liveness models and, in LICENSE_DIR,
 * the liveness licence. Read after WiiAuth.initSDK.
 */
public class WiiAuthPaths {
    public static final String STORAGE_DIR = WiiAuth.getContext().getFilesDir().getAbsolutePath() + "/wiiauth/";
    public static final String LICENSE_DIR = STORAGE_DIR;
}
