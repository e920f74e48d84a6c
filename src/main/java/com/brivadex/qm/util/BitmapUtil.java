/*
 * Converts images between base64 text, files, content URIs and Bitmaps. stringToBitmap decodes
 * base64 in memory, and savePicture writes base64 to a fixed PNG-named file on external storage.
 * decodePath and decodeUri first read only the image bounds, then load the image downscaled by a
 * sample size computed from those bounds. decodeUri reads the bounds through readBitmapScale and
 * the pixels through readBitmapData, and both open only content and file URIs.
 */
package com.brivadex.qm.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtil {
    /**
     * base64转化为bitmap
     */
    public static Bitmap stringToBitmap(String base64Data) {
        if(StringUtil.isEmpty(base64Data)){
            return null;
        }
        try {
            // A data URI such as "data:image/png;base64,<payload>" keeps only the part after the
            // first comma. A string that ends in a comma splits into a single element, so index 1
            // throws and the catch returns null.
            if(base64Data.contains(",")){
                base64Data = base64Data.split(",")[1];
            }
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            // Invalid base64 throws into the catch; bytes that are not an image make
            // decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String Share_Path_Name = "shareImagePath";
    public static String savePicture(String base64) {
        String picPath = "";
        // Text after the first comma is kept; with no comma, indexOf gives -1, so the whole string
        // is used.
        base64 = base64.substring(base64.indexOf(",") + 1, base64.length());
        //在根目录下创建文件夹，将图片保存到文件夹下
        File appDir = new File(Environment.getExternalStorageDirectory(), "com.brivadex.qm");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //用于拼接文件名字
        StringBuilder fileName = new StringBuilder();
        // The name is fixed, so each call overwrites the previously saved image.
        fileName.append(Share_Path_Name).append(".png");

        File file = new File(appDir, fileName.toString());
        byte[] buffer = Base64.decode(base64, Base64.DEFAULT);
        for (int i = 0; i < buffer.length; ++i) {
            if (buffer[i] < 0) {
                //调整异常数据
                buffer[i] += 256;
            }
        }
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            output.write(buffer);
            output.flush();
            output.close();
            // The path is set only after a successful write, so any I/O failure returns the empty
            // string.
            picPath = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return picPath;
    }


    public static Bitmap decodePath(String filePath){
        Bitmap dstbmp=null;
        //首先获取一个Factory
        BitmapFactory.Options opts = new BitmapFactory.Options();
        //设置只是解码图片的边距，此操作目的是度量图片的实际宽度和高度
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        float height = 1920f;//分辨率
        float width = 1080f;

        //缩放的比例
        int wRatio = 0;
        //开始压缩图片，宽和高大于屏幕
        if (opts.outWidth >= opts.outHeight && opts.outWidth > width) {
            //缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            wRatio = (int) (opts.outWidth / width);
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > height) {
            wRatio = (int) (opts.outHeight / height);
        }

        // Images within the limits leave the ratio at 0, which is raised to 1, meaning no
        // downscaling.
        if (wRatio < 1)
            wRatio = 1;

        opts.inSampleSize = wRatio;

        //设置好缩放比例后，加载图片进内容;
        opts.inJustDecodeBounds = false;
        dstbmp = BitmapFactory.decodeFile(filePath, opts);

        return dstbmp;

    }

    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight){
        Bitmap resultBitmap = null;
        //获得重新加载的大小
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        readBitmapScale(context, uri, opts);

        int widthScale = 1;
        /**宽或高超出上限且超过上限的1.4倍时，逐步增大采样率*/
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            // Uses integer division by the scale, and since max * 1.4 exceeds max for positive
            // limits, only the 1.4 test decides. With outWidth 4000 and maxWidth 1000, scale 2
            // gives 2000 > 1400 and scale 3 gives 1333, so the loop stops at 3.
            if ((opts.outWidth / widthScale > maxWidth && opts.outWidth / widthScale > maxWidth * 1.4) ||
                    (opts.outHeight / widthScale > maxHeight && opts.outHeight / widthScale > maxHeight * 1.4)) {
                widthScale++;
            } else {
                break;
            }
        }

        opts.inSampleSize = widthScale;
        opts.inJustDecodeBounds = false;
        // RGB_565 stores two bytes per pixel instead of four and drops transparency.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;// 默认是Bitmap.Config.ARGB_8888
        //最后,读取文件,并返回bitmap
        try {
            resultBitmap = readBitmapData(context, uri, opts);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return resultBitmap;
    }

    private static void readBitmapScale(Context context, Uri uri, BitmapFactory.Options options) {
        if (uri == null) {
            return;
        }

        final String scheme = uri.getScheme();

        // Only content and file schemes are opened through the ContentResolver; for any other
        // scheme, including android.resource, the options are left unfilled and only a log line is
        // written.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                // With inJustDecodeBounds set by the caller, this fills outWidth and outHeight
                // without allocating pixels.
                BitmapFactory.decodeStream(stream, null, options);
            } catch (Exception e) {
                Log.w("readBitmapScale", "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        // 关闭流
                        stream.close();
                    } catch (IOException e) {
                        Log.e("readBitmapScale", "Unable to close content: " + uri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Log.e("readBitmapScale", "Unable to close content: " + uri);
        } else {
            Log.e("readBitmapScale", "Unable to close content: " + uri);
        }
    }


    private static Bitmap readBitmapData(Context context, Uri uri, BitmapFactory.Options options) {
        if (uri == null) {
            return null;
        }

        Bitmap bitmap = null;

        final String scheme = uri.getScheme();
        // Follows the same scheme rule as readBitmapScale; any other scheme returns null.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } catch (Exception e) {
                Log.e("readBitmapData", "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Log.e("readBitmapData", "Unable to close content: " + uri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Log.e("readBitmapData", "Unable to close content: " + uri);
        } else {
            Log.e("readBitmapData", "Unable to close content: " + uri);
        }
        return bitmap;
    }
}
