/*
 * Extracts a zip file bundled in the app's assets into a directory named sticker under the app's
 * files directory, walking
 * the entries in archive order. Directory entries become folders. File entries are created and
 * then filled by copying the current entry's bytes through a 1 KB buffer. A private helper reads
 * an entire stream into a byte array one byte at a time.
 */
package com.brivadex.qm.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AssetUtil {
    public static void UnZipFolder(Context context, String assetName) throws Exception {
        AssetManager assetManager = context.getAssets();
        ZipInputStream inZip = new ZipInputStream(assetManager.open(assetName));
        try {
        String zipfilePath = new File(context.getFilesDir(), "sticker").getPath();
        new File(zipfilePath).mkdirs();
        Logs.e("===解压路径====" + zipfilePath);
        ZipEntry zipEntry;
        String szName = "";
        // getNextEntry moves the stream to the next entry, so the inner read loop hits -1 at the
        // end of that entry, not at the end of the archive.
        while ((zipEntry = inZip.getNextEntry()) != null) {
            //获取部件的文件名
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File file = new File(zipfilePath + File.separator + szName);
                file.mkdirs();
            } else {
                File file = new File(zipfilePath + File.separator + szName);
                file.createNewFile();
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                byte[] bu = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(bu)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(bu, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
            }
        }
        } finally {
            inZip.close();
        }
    }

    private static byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte[] imgdata = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }
}
