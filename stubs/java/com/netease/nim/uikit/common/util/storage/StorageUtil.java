// Stand-in for the NetEase NIM UIKit storage paths (com.netease.nim.uikit.common.util.storage.StorageUtil).
package com.netease.nim.uikit.common.util.storage;

import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;

public class StorageUtil {

    /** A path under the app's files folder for fileName in the folder of the given type; the folder is made. */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(new File(NimUIKitImpl.getContext().getFilesDir(), "nim"), type.getStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
