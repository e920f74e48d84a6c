/*
 * Started service that downloads an APK from the URL in the start intent and shows an ongoing
 * notification with a progress bar while DownloadUtil reports progress. On success it removes the
 * notification and opens the system installer for the saved file. onStartCommand sets up the
 * notification manager, view and notification before download() runs, and the download callbacks
 * reuse those fields. Notification id 1 is shared by the first post, the progress updates and the
 * cancel.
 */
package com.brivadex.qm.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.brivadex.qm.R;
import com.brivadex.qm.util.DownloadUtil;

import java.io.File;

public class DownloadApkServer extends Service {

    /**
     * Handed to DownloadUtil as the save path argument for every download.
     */
    String savePath = "com.brivadex.qm/";
    String download_url;

    NotificationManager mNotificationManager;

    Notification notification;
    String channelId = "com.brivadex.qm.qmyyapk";
    /**
     * Last progress percentage pushed to the notification, used to throttle redraws in
     * onDownloading.
     */
    int mProgress = 0;
    RemoteViews view;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the start ends without downloading and asks not to be
        // recreated.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        download_url = intent.getStringExtra("download_url");
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, "下载全民遇约", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        view = new RemoteViews(getPackageName(), R.layout.item_download_apk);

        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(this, getPackageName());
        builder1.setContentText("下载全民遇约")
                .setContentTitle("正在下载")
                .setChannelId(channelId)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCustomContentView(view)
                .setAutoCancel(false)
                .setSmallIcon(R.mipmap.nav_logo_evaluate);
        notification = builder1.build();
        // Replacing the flags with FLAG_ONGOING_EVENT keeps the notification from being swiped
        // away while the download runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        mNotificationManager.notify(1, notification);

        download();
        return super.onStartCommand(intent, flags, startId);
    }

    private void download() {
        DownloadUtil.get().download(download_url, savePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                Log.i("MarketUtils", "下载成功 path=" + path);
                afterDownload();
                installApk(getApplicationContext(), path);
            }

            @Override
            public void onDownloading(int progress) {
                Log.i("MarketUtils", progress + "%");
                // Redraws only when progress has moved more than 10 points since the last redraw.
                // Starting from 0, a report of 10 is skipped, while 11 redraws and sets mProgress
                // to 11, so the next redraw needs 22 or more. The bar is changed on the shared
                // RemoteViews, and the same notification is posted again under id 1 to show it.
                if (progress - mProgress > 10) {
                    view.setProgressBar(R.id.progressbar_apk, 100, progress, false);
                    mNotificationManager.notify(1, notification);
                    mProgress = progress;
                }
            }

            @Override
            public void onDownloadFailed(String reason) {
                Log.i("MarketUtils", "下载失败：" + reason);
                // On failure the notification is removed and no install is attempted.
                afterDownload();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void afterDownload() {
        mNotificationManager.cancel(1);
    }

    public void installApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            Log.i("MarketUtils", "包名：" + getPackageName());
            // The authority must match a FileProvider declared for this package; otherwise
            // getUriForFile throws IllegalArgumentException.
            String authority = getPackageName() + ".fileprovider";
            Uri apkUri = FileProvider.getUriForFile(context, authority, file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before API 24 a plain file URI is handed to the installer without a provider.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
