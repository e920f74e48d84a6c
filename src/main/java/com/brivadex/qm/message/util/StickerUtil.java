/*
 * Unpacks the sticker archive bundled in the app's assets through AssetUtil, and logs any failure
 * instead of passing it to the caller.
 */
package com.brivadex.qm.message.util;

import android.content.Context;

import com.brivadex.qm.util.AssetUtil;
import com.brivadex.qm.util.Logs;

public class StickerUtil {
    private static final String stickerFolderName="sticker";
    public static void unZip(Context context){
        context.getAssets();
        context.getCacheDir();
        try {
            // The path is relative to the assets root and is built from stickerFolderName. Any
            // exception is printed and logged here, so callers never see a failure.
            AssetUtil.UnZipFolder(context,stickerFolderName+"/po.zip");
        }catch (Exception e){
            e.printStackTrace();
            Logs.e("=错误=="+e.getMessage());
        }

    }
}
