/*
 * Base for the SDK's activities: onCreate runs a fixed sequence of subclass hooks, and the class
 * adds runtime-permission checks, two liveness-detection paths chosen by WiiAuthConfig, and
 * dialogs, toasts and loading screens that are shown by posting to a main-thread handler. In the
 * cloudWalk path a lazily built Builder reports detection results to callbacks. Face images are
 * decoded on a cached thread pool and handed back to the main thread before they reach the
 * subclass hooks. release tears down the handler queue, the builder callback, open dialogs, the
 * loading dialog, network calls and the thread pool, and runs once the activity is finishing.
 */
package cn.obdavio.sdk.wiiauth.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.cloudwalk.libproject.Builder;
import cn.cloudwalk.libproject.LiveStartActivity;
import cn.cloudwalk.libproject.callback.FrontDetectCallback;
import cn.cloudwalk.libproject.callback.InitializeCallBack;
import cn.obdavio.http.okhttp.OkHttpUtils;
import cn.obdavio.live.util.Utils;
import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.sdk.wiiauth.consts.LicenseProvider;
import cn.obdavio.sdk.wiiauth.senseid.SilentLivenessActivity;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.ConfigPrefs;
import cn.obdavio.sdk.wiiauth.util.DeviceUtil2;
import cn.obdavio.sdk.wiiauth.util.LocationUtils;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.widget.ConfirmDialog;
import cn.obdavio.sdk.wiiauth.widget.dialog.loading.LoadingDialog2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 默认错误码
     */
    protected int defaultErrorCode = 10005;
    /**
     * 默认中断提示信息
     */
    protected String tipMessage = "认证未完成，流程中断";

    /**
     * Every dialog shown through showConfirmDialogNow, kept so release can cancel those still
     * open; created on first use and set back to null by release.
     */
    private List<ConfirmDialog> dialogs;
    /**
     * Built on the first cloudWalk start and reused for later starts; release only detaches its
     * detect callback.
     */
    private Builder liveBuilder;
    /**
     * Thread pool for face-image decoding, created by ensureExecutor before the builder's
     * callbacks can use it.
     */
    private ExecutorService executor;
    protected WeakReference<Activity> activityRef = new WeakReference<>(this);
    /**
     * Built while the activity is being constructed on the main thread, so the no-argument Handler
     * constructor binds it to the main looper and every post from this class runs on the UI
     * thread; it reaches the activity only through the weak reference.
     */
    protected MessageHandler handler = new MessageHandler(activityRef);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initSdk runs before the layout is set, intent extras are delivered before
        // initViews so views can be built from them, and initData runs last with views already
        // bound.
        initSdk();
        setContentView(getLayoutId());
        onIntentExtras(getIntent().getExtras());
        initViews();
        initData();
    }

    /**
     * LocationUtils started here is stopped in release, so an override that skips super leaves
     * that pair unbalanced.
     */
    protected void initSdk() {
        LocationUtils.init();
    }

    /**
     * Shows the prompt only when DeviceUtil2 reports location as needed and GPS is off; the
     * confirm button opens GPS settings, the other button has no listener, and nothing rechecks
     * GPS afterwards.
     */
    protected void checkGpsPermission() {
        if (!DeviceUtil2.isLocationNeeded()) return;
        if (!LocationUtils.isGpsEnabled()) {
            showConfirmDialog("当前操作需要开启GPS权限，请手动开启GPS功能", "去开启", "已开启", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationUtils.openGpsSettings();
                }
            }, null, true, true);
        }
    }

    /**
     * 判断权限集合
     * permissions 权限数组，例如<code></>new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}</>
     */
    public boolean ensurePermissions(String... permissions) {
        // Returns true at once when all are granted; otherwise it requests them with code 1 and
        // returns false, and the outcome arrives in onRequestPermissionsResult. Below API 23
        // hasPermissions is always true, so the request branch is only reached on 23 and up.
        boolean hasPermissions = hasPermissions(permissions);
        if (!hasPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 1);
            return false;
        }
        return true;
    }

    /**
     * Stops at the first permission that is not granted; an empty array yields true.
     */
    protected boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger.log("in retrun");
            return true;
        }

        boolean hasPermissions = true;
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
            hasPermissions = permissionCheck == PackageManager.PERMISSION_GRANTED;
            if (!hasPermissions) break;
        }
        return hasPermissions;
    }

    /**
     * Turns permission names into a list for the denial dialog, e.g. CAMERA and
     * WRITE_EXTERNAL_STORAGE give "相机"，"存储" with the quotes. Coarse and fine location both map to
     * one "位置" entry, since the second is skipped once tip already contains it. Unknown
     * permissions add nothing, so a list made only of those returns an empty string, while a null
     * or empty array returns "相关".
     */
    private String buildPermissionTip(String[] permissions) {
        if (permissions == null || permissions.length == 0) return "相关";

        String tip = "";
        for (String permission : permissions) {
            String name = null;
            switch (permission) {
                case Manifest.permission.CAMERA:
                    name = "\"相机\"";
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    name = "\"存储\"";
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (!tip.contains("位置")) {
                        name = "\"位置\"";
                    }
                    break;
                default:
                    break;
            }
            // The separator goes only between names, so permissions that add nothing leave no stray "，".
            if (name != null) {
                if (!TextUtils.isEmpty(tip)) {
                    tip += "，";
                }
                tip += name;
            }
        }
        return tip;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches ensurePermissions. The check rereads the current grant state of the
        // requested permissions instead of using grantResults; when they are granted nothing
        // happens here and the original action is not resumed.
        if (requestCode == 1 && !hasPermissions(permissions)) {
            String permissionText = buildPermissionTip(permissions);
            showConfirmDialog(String.format(Locale.CHINA, "需要授权相关权限，请授权%s权限，以进行下一步操作。", permissionText), "去设置", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // NEW_TASK together with the package URI opens this app's details page in
                    // system settings, where the user can grant what was denied.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            }, null, true, true);
        }
    }

    public void startLiveness() {
        Logger.log("启动活检");
        // With permissions missing this only starts the request and returns; liveness starts only
        // when startLiveness is called again after the grant. A live type other than the two cases
        // below does nothing.
        if (ensurePermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String liveType = WiiAuthConfig.getLiveType();
            switch (liveType) {
                case "senseTime":
                    // A license string stored in ConfigPrefs is saved through AuthUtils before the
                    // activity starts; when none is stored this step is skipped.
                    String licStr = ConfigPrefs.getDefault().getString("LicenseStr");
                    if (!TextUtils.isEmpty(licStr)) {
                        AuthUtils.saveLicense(licStr);
                    }
                    Intent intent = new Intent(this, SilentLivenessActivity.class);
                    // The result comes back through onActivityResult with request code 60.
                    startActivityForResult(intent, 60);
                    break;
                case "cloudWalk":
                    // The builder and its callbacks are set up once, then reused on every later
                    // start.
                    if (liveBuilder == null) {
                        initLiveBuilder();
                    }
                    liveBuilder.startActivity(this, LiveStartActivity.class);
                    break;
            }
        }
    }

    /**
     * Configures the cloudWalk Builder with the license, detection and initialization callbacks,
     * and liveness options read from WiiAuthConfig (sound, action count, timeout). The executor is
     * created first because onLivenessSuccess hands decoding to it.
     */
    private void initLiveBuilder() {
        ensureExecutor();
        ArrayList<Integer> viewList = new ArrayList<>(4);
        viewList.add(1005);
        viewList.add(1000);
        viewList.add(1001);
        viewList.add(1004);
        liveBuilder = new Builder();
        liveBuilder.setLicence(LicenseProvider.getLicence())
                .setFrontDetectCallback(new FrontDetectCallback() {
                    @Override
                    public void onLivenessSuccess(List<byte[]> picList, List<String> pictureUrlList, byte[] audioData) {
                        // A missing or empty list, or a size mismatch between pictures and their
                        // URLs, counts as a failure and goes to onFaceFailed without any decoding.
                        if (picList == null || picList.isEmpty() || pictureUrlList == null || pictureUrlList.isEmpty() || picList.size() != pictureUrlList.size()) {
                            liveBuilder.setFaceResult(BaseActivity.this, 6, 0, "", "");
                            onFaceFailed();
                            return;
                        }
                        // Decoding runs on a pool thread; handleFacePic posts the result back to
                        // the main thread.
                        executor.execute(() -> handleFacePic(audioData));
                    }

                    @Override
                    public void onLivenessFail(int status) {
                        // Status 30000 gets an extra toast; every status is reported to the
                        // builder as failed and passed on to onLivenessFailed.
                        if (status == 30000) {
                            Toast.makeText(BaseActivity.this, "此设备可能为Root设备或模拟器设备", Toast.LENGTH_SHORT).show();
                        }
                        liveBuilder.setFaceResult(BaseActivity.this, 6, 0.0, "", "");
                        onLivenessFailed(status);
                    }

                    @Override
                    public void onLivenessCancel() {
                        liveBuilder.setFaceResult(BaseActivity.this, 6, 0.0, "", "");
                        // A user cancel takes the same route as a rejected result, through
                        // onFaceFailed.
                        onFaceFailed();
                    }

                    private void handleFacePic(byte[] data) {
                        // extractThumbnail scales and center-crops to 150 by 200 pixels, and
                        // OPTIONS_RECYCLE_INPUT recycles the full-size decoded bitmap, so only
                        // faceBitmap may be used afterwards.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        Bitmap faceBitmap = ThumbnailUtils.extractThumbnail(bitmap, 150, 200, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                        byte[] faceBytes = Utils.faceBitmap2Bytes(faceBitmap);
                        // verifyFace, and the subclass hooks it calls, run on the main thread
                        // through the handler.
                        handler.post(() -> verifyFace(faceBytes));
                    }

                    private void verifyFace(byte[] faceBytes) {
                        // A null or empty encoding fails the same way as a rejected result.
                        if (faceBytes == null || faceBytes.length == 0) {
                            liveBuilder.setFaceResult(BaseActivity.this, 6, 0, "", "");
                            onFaceFailed();
                            return;
                        }

                        // 人脸识别结果
                        liveBuilder.setFaceResult(BaseActivity.this, 10, 0, "", "");
                        // The same array is passed as both the picture and the comparison image.
                        onFaceVerified(faceBytes, faceBytes);
                    }
                })
                .setInitializeCallBack(new InitializeCallBack() {
                    @Override
                    public void onInitializeSuccess() {

                    }

                    @Override
                    public void onInitializeFail(Throwable e) {
                        // getMessage can be null, and it is passed on unchanged.
                        onInitFailed(e.getMessage());
                    }
                })
                .isFrontHack(true)
                .isResultPage(false)
                .setPlaySound(WiiAuthConfig.isPlaySound())
                .setLives(viewList, WiiAuthConfig.getLvdtCount(), true, false, Builder.liveLevel)
                .setLiveTime(WiiAuthConfig.getLvdtTimeout());
    }

    private void ensureExecutor() {
        if (executor == null) {
            ThreadFactory factory = new ThreadFactory() {
                private final AtomicInteger mInteger = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "CloudWalk #" + mInteger.getAndIncrement());
                }
            };
            // No core threads and a SynchronousQueue: each task goes to an idle thread or a new
            // one, so tasks never wait in a queue, and threads idle for 20 seconds exit. The
            // factory names them CloudWalk #1, #2 and so on.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 20L, TimeUnit.SECONDS, new SynchronousQueue<>(), factory);
        }
    }

    /**
     * Receives the message of a failed cloudWalk initialization, which may be null.
     */
    protected void onInitFailed(String message) {

    }

    /**
     * Receives the status of a failed cloudWalk detection after the builder has been told of the
     * failure.
     */
    protected void onLivenessFailed(int status) {

    }

    /**
     * Called on the main thread once a cloudWalk face image has been encoded; the default does
     * nothing.
     */
    protected void onFaceVerified(byte[] facePicBytes, byte[] faceCompareBytes) {

    }

    /**
     * Posts to the handler, so it can be called from a worker thread and the dialog still appears
     * on the main thread. In showConfirmDialogNow, title becomes the dialog content, message the
     * confirm button text, rightButtonText the cancel button text, rightButtonClick the confirm
     * action and leftButtonClick the cancel action.
     */
    public void showConfirmDialog(String title, String message, String rightButtonText,
                                  View.OnClickListener rightButtonClick,
                                  View.OnClickListener leftButtonClick,
                                  boolean canceledOutside, boolean cancelable) {
        handler.post(() -> showConfirmDialogNow(title, message, rightButtonText, rightButtonClick, leftButtonClick, canceledOutside, cancelable));
    }

    /**
     * Same as the full form, with no cancel-button action.
     */
    public void showConfirmDialog(String title, String message, String rightButtonText,
                                  View.OnClickListener rightButtonClick,
                                  boolean canceledOutside, boolean cancelable) {
        showConfirmDialog(title, message, rightButtonText, rightButtonClick, null, canceledOutside, cancelable);
    }

    private void showConfirmDialogNow(String title, String message, String rightButtonText, View.OnClickListener rightButtonClick, View.OnClickListener leftButtonClick, boolean canceledOutside, boolean cancelable) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(title);
        dialog.setConfirmText(message);
        dialog.setCancelText(rightButtonText);
        dialog.setConfirmListener(rightButtonClick);
        dialog.setCancelListener(leftButtonClick);
        // cancelable controls both back-key and outside-touch cancelling, while canceledOutside is
        // passed to setAutoDismiss.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setAutoDismiss(canceledOutside);
        if (dialogs == null) {
            dialogs = new ArrayList<>();
        }
        // Tracked so that release can cancel it if it is still showing.
        dialogs.add(dialog);
        dialog.show();
    }

    protected void showToast(String text) {
        handler.post(() -> showToastNow(text));
    }

    private void showToastNow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    protected void showLoading(String message) {
        handler.post(() -> showLoadingNow(message));
    }

    private void showLoadingNow(String message) {
        // A null or empty message falls back to the wa_loading_default string.
        LoadingDialog2.with(this)
                .setText(TextUtils.isEmpty(message) ? getString(R.string.wa_loading_default) : message)
                .showDialog();
    }

    protected void dismissLoading() {
        // Not posted through the handler; it runs at once on the calling thread.
        LoadingDialog2.hideDialog();
    }

    /**
     * Receives getIntent().getExtras(), which is null when the intent carries no extras.
     */
    protected void onIntentExtras(Bundle argument) {
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void initData() {

    }

    /**
     * Called from MessageHandler only while the activity is alive and not finishing.
     */
    protected void onHandleMessage(Activity activity, Message message) {

    }

    /**
     * Called for the cloudWalk failures other than a detection status: bad result lists, an empty
     * face encoding, or a user cancel.
     */
    protected void onFaceFailed() {

    }

    /**
     * Can run twice, from onStop while finishing and again from onDestroy; the dialog list is
     * nulled after the first pass, and a second executor shutdown has no further effect.
     */
    public void release() {
        // Drops pending posts, so dialogs, toasts or face results that are queued but not yet run
        // are discarded.
        handler.removeCallbacksAndMessages(null);
        if (liveBuilder != null) {
            liveBuilder.setFrontDetectCallback(null);
        }
        LocationUtils.stop();
        OkHttpUtils.getInstance().cancelTag(this);
        LoadingDialog2.hideDialog();

        if (dialogs != null && dialogs.size() > 0) {
            for (ConfirmDialog dialog : dialogs) {
                if (dialog != null) {
                    dialog.setCancelListener(null);
                    dialog.setConfirmText((String) null);
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                }
            }
            dialogs.clear();
        }
        dialogs = null;
        if (executor != null) {
            try {
                executor.shutdown();
                // This runs on the main thread, so it can block for up to 300 ms waiting for a
                // decode in progress before shutdownNow interrupts it.
                if (!executor.awaitTermination(300, TimeUnit.MILLISECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException exception) {
                executor.shutdownNow();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A finishing activity is released as soon as it stops, without waiting for onDestroy.
        if (isFinishing()) {
            release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a destroyed
     * activity in memory.
     */
    public static class MessageHandler extends Handler {
        WeakReference<Activity> activityRef;

        public MessageHandler(WeakReference<Activity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            // The reference given to this handler is the activity's own this, so the cast to
            // BaseActivity holds.
            if (activity != null && !activity.isFinishing()) {
                ((BaseActivity) activity).onHandleMessage(activity, msg);
            }
        }
    }
}
