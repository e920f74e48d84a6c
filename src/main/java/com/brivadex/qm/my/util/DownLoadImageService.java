/*
 * Downloads an image at its original size with Glide and saves it as a JPEG under an app folder on
 * external storage. It then asks the media scanner to index the file and reports the outcome to an
 * ImageDownLoadCallBack on the main thread. Glide's get() blocks, so run must execute off the main
 * thread. saveImage is a separate helper that writes a bitmap to any given path.
 */
package com.brivadex.qm.my.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.brivadex.qm.my.iml.ImageDownLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownLoadImageService implements Runnable {
    private String url;

    //回调接口
    private ImageDownLoadCallBack callBack;
    private File currentFile;

    private Context context;

    public DownLoadImageService(Context context,String url, ImageDownLoadCallBack callBack){
        this.url=url;
        this.callBack=callBack;
        this.context=context;
    }

    @Override
    public void run() {

        try {
            Bitmap bitmap= Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                    .get();
            // A null bitmap fires neither callback. Any exception is printed and reported through
            // onDownLoadFailed.
            if (bitmap!=null){
                // The name comes from the current time in milliseconds, so two saves within the
                // same millisecond would use the same file.
                String fileName=System.currentTimeMillis()+".jpg";
                boolean isSuccess = saveImageToGallery(context, bitmap,fileName);
                // The callers toast and hide their loading dialog, which needs the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if(isSuccess){
                        callBack.onDownLoadSuccess(bitmap);
                    }else{
                        callBack.onDownLoadFailed();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> callBack.onDownLoadFailed());
        }
    }


    public static boolean saveImageToGallery(Context context,  Bitmap bmp,String fileName) {
        // The folder sits directly under the external storage root and is created when it is
        // absent.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "com.brivadex.qm";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        Log.i("qm","保存的文件路径："+file.getAbsolutePath());
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The file is written at JPEG quality 80, and whether compress succeeded becomes the
            // return value. The scan broadcast is sent either way.
            boolean result=bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();

            //通知系统相册刷新
            Uri localUri = Uri.fromFile(file);
            // The scan broadcast makes the new file show up in the system gallery.
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            context.sendBroadcast(localIntent);
            if(result){
                return true;
            }else
                return false;
        } catch (IOException e) {
            // An IOException from opening or writing the file returns false without sending the
            // scan broadcast.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * A null bitmap returns an empty string. Otherwise the file is written to path as given, and
     * its absolute path is returned even if writing threw an IOException.
     */
    public static String saveImage(Bitmap bmp, String path) {
        if (bmp == null) {
            return "";
        }
        // The app folder is created here just as in saveImageToGallery, but the file itself goes
        // to the caller's path.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "com.brivadex.qm";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(path);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }



}
