/*
 * Takes a portrait with the system camera and submits it, together with the launch-time
 * application data, for identity verification. onIntentExtras loads applResp and certToken,
 * initData shows the reusable tips page, and that page's button opens the camera once permissions
 * pass. The returned bitmap is processed by captureTask on an executor: rotation on Android 7.0
 * and later, face detection, resizing, then upload. The upload callback records the result flags
 * and either shows the outcome or broadcasts it. A photo with no face is reported through handler
 * message 1, which offers a retake; the shared bitmap field is replaced at each stage and recycled
 * in release.
 */
package cn.obdavio.sdk.wiiauth.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.sdk.wiiauth.base.BasePage;
import cn.obdavio.sdk.wiiauth.base.BasePageActivity;
import cn.obdavio.sdk.wiiauth.net.WiiAuthApiClient;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthApplResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthBadgeResp;
import cn.obdavio.sdk.wiiauth.net.callback.ApiCallback;
import cn.obdavio.sdk.wiiauth.page.AuthResultPage;
import cn.obdavio.sdk.wiiauth.page.TakePictureTipsPage;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.BitmapUtils;
import cn.obdavio.sdk.wiiauth.util.EnvironmentChecker;
import cn.obdavio.sdk.wiiauth.util.FaceDetector;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.widget.TitleBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * 拍照采集人像并提交认证的页面
 */
public class Auth66PhotoActivity extends BasePageActivity {

    /**
     * Request code for the camera intent; after calling super, onActivityResult processes only
     * results carrying this code.
     */
    private final int requestCode = 10086;
    /**
     * Holds the current image through every processing stage; each stage's output replaces it.
     */
    private Bitmap bitmap;
    /**
     * Becomes true only on upload code 0; the result and exit listeners then broadcast 10000.
     */
    private boolean apiSucceeded = false;
    /**
     * Set on upload transport failure; it selects 10004 only when apiSucceeded is false.
     */
    private boolean networkTimedOut = false;
    private String certToken;

    private IDAuthApplResp applResp;
    private TakePictureTipsPage takePictureTipsPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One detector is created per activity and reused for every capture.
        imageProcessor = new FaceDetector();
        imageProcessor.setDebugMode(false);
    }

    @Override
    protected void onIntentExtras(Bundle extras) {
        super.onIntentExtras(extras);
        applResp = AuthUtils.getAuthApplResp(extras);
        certToken = applResp.getAuthorizInfo().getCertToken();
    }

    @Override
    public void onPageAttached(BasePage basePage) {
        if (basePage instanceof TakePictureTipsPage) {
            titleBar.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        } else if (basePage instanceof AuthResultPage) {
            titleBar.setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar.setStepTitles(R.string.wa_get_face,
                R.string.wa_label_auth_result);
        titleBar.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        // In lite mode the step bar is hidden, and showBadgeResult broadcasts and finishes instead
        // of showing a page.
        if (WiiAuthConfig.isLiteMode()) {
            titleBar.setVisibility(View.GONE);
        }
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showTakePictureTipsPage();
    }

    private void showTakePictureTipsPage() {
        // The tips page is built once and reused when showTakePictureTipsPage runs again.
        if (takePictureTipsPage == null) {
            takePictureTipsPage = new TakePictureTipsPage(this);
            takePictureTipsPage.setBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If ensurePermissions returns false, the camera does not open and the button
                    // must be tapped again.
                    if (ensurePermissions("android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        openCamera();
                    }
                }
            });
        }
        switchPage(takePictureTipsPage, false);
    }

    /**
     * Asks a camera app for a picture, passing a facing index of 0 and the URI made by BitmapUtils
     * as extras. The write-URI grant is added only from Android 7.0 (API 24) onward. The result
     * returns with requestCode 10086.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri file = BitmapUtils.createImageUri(this);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        intent.putExtra("android.intent.extra.showActionIcons", file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Only the bitmap in the "data" extra is read; a missing extras bundle or
                    // value produces the retry toast, and nothing is uploaded.
                    bitmap = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
                    if (bitmap == null) {
                        Logger.log(new Object[]{" bitmap null"});
                        Toast.makeText(this, "人像采集失败，请重新采集。", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Rotation, detection and resizing run on executor, off the main thread;
                    // loading stays up until the upload answers.
                    showLoading(null);
                    executor.execute(captureTask);
                } else {
                    Toast.makeText(this, "人像采集失败，请重新采集。", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Runs on executor and works on the bitmap field in place. A face-less result posts message 1
     * and stops. A failed security check stops without uploading. Otherwise the resized bitmap is
     * uploaded with applResp.
     */
    Runnable captureTask = new Runnable() {
        @Override
        public void run() {
            // 判断是否是android 7.0 屏幕旋转
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int degree = BitmapUtils.getRotationDegree(bitmap);
                if (degree != 0) {
                    bitmap = BitmapUtils.rotateBitmap(degree, bitmap);
                }
            }
            bitmap = imageProcessor.detectFace(bitmap);
            if (!imageProcessor.hasFace()) {
                // Nothing on screen is changed here; onHandleMessage turns message 1 into the
                // retake dialog.
                handler.sendEmptyMessage(1);
                return;
            }
            bitmap = BitmapUtils.resizeBitmap(bitmap);
            if (!EnvironmentChecker.checkSecurity(Auth66PhotoActivity.this)) {
                return;
            }
            WiiAuthApiClient.postIdAuthBadgeFromInfo(this, applResp, bitmap,
                    new ApiCallback<IDAuthBadgeResp>() {
                        @Override
                        public void onResponse(IDAuthBadgeResp data, String resultString, int resultCode) {
                            // apiSucceeded turns true only on code 0, while defaultErrorCode
                            // always takes the code. For example, code 0 stores 0, and when data
                            // is null tipMessage keeps its previous value.
                            if (resultCode == 0) {
                                apiSucceeded = true;
                            }
                            defaultErrorCode = resultCode;
                            if (data != null) {
                                tipMessage = data.getRetMessage();
                            }
                            dismissLoading();
                            showBadgeResult(data, resultCode);
                        }

                        @Override
                        public void onFailure(Call call, Exception exception) {
                            // The timeout is recorded before the dialog appears, so
                            // captureClickListener reports 10004.
                            networkTimedOut = true;
                            Logger.logMessage(exception.getMessage());
                            dismissLoading();
                            showConfirmDialog("网络超时，请检查您的网络是否畅通", null, null,
                                    captureClickListener, null, false,
                                    false);
                        }

                    });
        }
    };

    /**
     * Uses the same priority as the lite-mode branch of showBadgeResult: success gives 10000,
     * timeout gives 10004, otherwise the stored server code and message are sent.
     */
    View.OnClickListener captureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (apiSucceeded) {
                AuthUtils.broadcastAuthResult(certToken, 10000);
            } else if (networkTimedOut) {
                AuthUtils.broadcastAuthResult(certToken, 10004);
            } else {
                AuthUtils.broadcastAuthResult(certToken, defaultErrorCode, tipMessage);
            }
            finish();
        }
    };

    /**
     * The full-mode page reads data.getResStr(), and its button decides from data.getRetCode()
     * rather than the flags, so data must be non-null on this path. Lite mode uses only the flags.
     */
    private void showBadgeResult(IDAuthBadgeResp data, int resultCode) {
        if (WiiAuthConfig.isLiteMode()) {
            if (apiSucceeded) {
                AuthUtils.broadcastAuthResult(certToken, 10000);
            } else if (networkTimedOut) {
                AuthUtils.broadcastAuthResult(certToken, 10004);
            } else {
                AuthUtils.broadcastAuthResult(certToken, defaultErrorCode, tipMessage);
            }
            finish();
        } else {
            AuthResultPage authResultPage = new AuthResultPage(this);
            authResultPage.setAuth66InputAndPicture(data.getResStr());
            authResultPage.setBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getRetCode() == 0) {
                        AuthUtils.broadcastAuthResult(certToken, 10000);
                    } else {
                        AuthUtils.broadcastAuthResult(certToken,
                                data.getRetCode(),
                                data.getRetMessage());
                    }
                    finish();
                }
            });
            switchPage(authResultPage, true);
        }
    }

    private void confirmExit() {
        showConfirmDialog(getString(R.string.wa_exit_auth_flow), null, null, exitClickListener, null, true, true);
    }

    /**
     * Any state short of a completed success reports 10005 when the user confirms exit.
     */
    View.OnClickListener exitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (apiSucceeded) {
                AuthUtils.broadcastAuthResult(certToken, 10000);
            } else {
                AuthUtils.broadcastAuthResult(certToken, 10005);
            }
            finish();
        }
    };

    /**
     * Waits up to 300 ms for a running capture to finish, then interrupts it; an interruption
     * during the wait also forces shutdownNow. The bitmap is recycled only if it has not been
     * already, and is then dropped.
     */
    @Override
    public void release() {
        super.release();
        try {
            executor.shutdown();
            if (!executor.awaitTermination(300, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onHandleMessage(Activity currentActivity, Message msg) {
        super.onHandleMessage(currentActivity, msg);
        if (msg.what == 1) {
            bitmap = null;
            dismissLoading();
            showConfirmDialog("无法识别出人脸，请重新拍照", null, null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCamera();
                        }
                    }, null, true, true);
        }
    }

    public final int targetSize = 400;
    private FaceDetector imageProcessor;
    /**
     * The cached pool creates threads as they are needed; it is shut down in release.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
}
