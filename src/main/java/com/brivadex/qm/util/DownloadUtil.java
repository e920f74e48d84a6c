/*
 * Downloads a URL to a folder under external storage on OkHttp's background threads and reports
 * progress, success or failure to an OnDownloadListener. get() hands out one shared instance
 * holding one OkHttpClient. download() enqueues the request; onResponse ensures the folder exists,
 * names the file after the URL's last path segment, then streams the body to disk while reporting
 * a percentage. Every listener callback runs on the OkHttp worker thread, not the caller's thread.
 */
package com.brivadex.qm.util;

import android.os.Environment;

import dc.squareup.okhttp3.Call;
import dc.squareup.okhttp3.Callback;
import dc.squareup.okhttp3.OkHttpClient;
import dc.squareup.okhttp3.Request;
import dc.squareup.okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件下载工具类
 */
public class DownloadUtil {

    /**
     * Created lazily by get() and then reused, so every download shares the client built in the
     * constructor.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;


    /**
     * The first call builds the instance; each later call returns that same object.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下載連接
     * @param saveDir  儲存下載檔案的SDCard目錄
     * @param listener 下載監聽
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        // OkHttp's Request.Builder rejects a URL that is not valid http or https by throwing here,
        // in the caller's thread, before any listener callback.
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; exactly one of onFailure or onResponse follows on a worker
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下載失敗
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // Data is copied in chunks of at most 2048 bytes per read.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 儲存下載檔案
                try {
                    is = response.body().byteStream();
                    String savePath = isExistDir(saveDir);
                    // OkHttp gives -1 when the length is unknown, and then no progress is reported
                    // at all.
                    long total = response.body().contentLength();
                    // The name is the text after the last '/', e.g. "files/app.apk" gives
                    // "app.apk"; FileOutputStream truncates any existing file of that name.
                    File file = new File(savePath, getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // 下載中
                        if (total > 0) {
                            // Example: 1536 of 6144 bytes gives 0.25 * 100 = 25; the int cast
                            // truncates, so 99.9 reports 99 and 100 appears only once sum equals
                            // total.
                            listener.onDownloading((int) (sum * 1.0f / total * 100));
                        }
                    }
                    // Flushed before success is reported so the listener sees the whole file.
                    fos.flush();
                    // 下載成功
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    // Any exception here, from folder creation, opening the file or copying,
                    // becomes a failure callback, and its message may be null.
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    // Both streams are closed on every path, and close errors are swallowed so
                    // they can't add a second callback after success or failure.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * 在SD卡下创建目录（失败时创建同名文件），返回其绝对路径
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下載位置
        File file = new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs also returns false when the folder already exists; createNewFile then returns
        // false without touching it, so an existing folder is used as is.
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();

    }

    /**
     * 从下载连接中解析出文件名
     */
    public static String getNameFromUrl(final String url) {
        // With no '/' in the URL, lastIndexOf gives -1 and the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }


    public interface OnDownloadListener {

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载成功
         */
        void onDownloadSuccess(String filePath);

        /**
         * @param errorInfo 下载失败
         */
        void onDownloadFailed(String errorInfo);
    }


}
