/*
 * Runs a silent face-liveness check on camera frames and turns the outcome into an activity
 * result. onCreate checks permissions and builds the views and camera session. onPostCreate copies
 * the model assets to storage and initialises the liveness API with livenessListener. onResume
 * attaches the camera so that onPreviewFrame receives frames, but frames reach the API only after
 * onInitialized sets livenessReady. On success the first returned image is cropped around the
 * face, stored in LivenessImageHolder and passed to any registered AuthListener; onPause releases
 * everything and finishes, so the check never resumes once the activity leaves the foreground.
 */
package cn.obdavio.sdk.wiiauth.senseid;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.sdk.wiiauth.consts.WiiAuthPaths;
import cn.obdavio.sdk.wiiauth.listener.AuthListener;
import cn.obdavio.sdk.wiiauth.senseid.camera.CameraSession;
import cn.obdavio.sdk.wiiauth.senseid.camera.SenseCameraPreview;
import cn.obdavio.sdk.wiiauth.util.BitmapUtils2;
import cn.obdavio.sdk.wiiauth.util.manager.ServiceManager;

import com.sensetime.senseid.sdk.liveness.silent.FaceOcclusion;
import com.sensetime.senseid.sdk.liveness.silent.OnLivenessListener;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;
import com.sensetime.senseid.sdk.liveness.silent.common.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class SilentLivenessActivity extends AppCompatActivity implements Camera.PreviewCallback, SenseCameraPreview.CameraErrorListener {

    protected TextView tipsView = null;
    protected CameraSession cameraSession = null;
    protected SenseCameraPreview cameraPreview = null;
    /**
     * Gates onPreviewFrame: set by onInitialized and cleared on success, failure and pause, so no
     * frames are fed to a stopped or released API.
     */
    protected boolean livenessReady = false;
    /**
     * Starts true and is cleared when the API reports either success or failure.
     */
    protected boolean resultPending = true;

    /**
     * Both players are created lazily by their getters and are released and nulled in onPause.
     */
    private MediaPlayer startSoundPlayer;
    private MediaPlayer overSoundPlayer;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Drops any image left from an earlier check so the holder holds nothing from before this
        // run until onSuccess stores a new crop.
        LivenessImageHolder.clearImageData();

        // The API takes file paths, so each bundled model is first copied from assets into
        // WiiAuthPaths.STORAGE_DIR; the licence path passed below is not copied by this method.
        FileUtil.copyAssetsToFile(this, "Wa_Detect_Hunter_SmallFace.model", WiiAuthPaths.STORAGE_DIR + "Wa_Detect_Hunter_SmallFace.model");
        FileUtil.copyAssetsToFile(this, "Wa_Align_occlusion.model", WiiAuthPaths.STORAGE_DIR + "Wa_Align_occlusion.model");
        FileUtil.copyAssetsToFile(this, "Wa_Face_Quality.model", WiiAuthPaths.STORAGE_DIR + "Wa_Face_Quality.model");
        FileUtil.copyAssetsToFile(this, "Wa_Liveness_Cnn_half.model", WiiAuthPaths.STORAGE_DIR + "Wa_Liveness_Cnn_half.model");
        FileUtil.copyAssetsToFile(this, "Wa_Liveness_Antispoofing.model", WiiAuthPaths.STORAGE_DIR + "Wa_Liveness_Antispoofing.model");

        // Initialisation reports back through livenessListener.onInitialized, which starts
        // detection; onPreviewFrame drops every frame until then.
        SilentLivenessApi.init(this, WiiAuthPaths.STORAGE_DIR + "Wa_SenseID_Liveness.lic", WiiAuthPaths.STORAGE_DIR + "Wa_Detect_Hunter_SmallFace.model",
                WiiAuthPaths.STORAGE_DIR + "Wa_Align_occlusion.model", WiiAuthPaths.STORAGE_DIR + "Wa_Face_Quality.model",
                WiiAuthPaths.STORAGE_DIR + "Wa_Liveness_Cnn_half.model", WiiAuthPaths.STORAGE_DIR + "Wa_Liveness_Antispoofing.model", livenessListener);

        // Distance, pass and timeout settings are applied right after init; the timeout comes from
        // WiiAuthConfig.
        SilentLivenessApi.setFaceDistanceRate(0, 1);
        SilentLivenessApi.setPassCondition(2, 4);
        SilentLivenessApi.setDetectTimeout(WiiAuthConfig.getLvdtTimeout());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without camera and storage permission the activity ends with result 2 and skips
        // setupViews, so the views and cameraSession are never built.
        if (!checkPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            setResult(2);
            finish();
        } else {
            setupViews();
        }

    }


    private void setupViews() {
        setContentView(R.layout.wa_activity_liveness_silent);
        ImageView imgLogo = findViewById(R.id.img_wiiauth_logo);
        // The logo is decoded from a raw resource and the stream is closed right after; a close
        // failure is ignored because the bitmap is already decoded.
        InputStream logoStream = getResources().openRawResource(R.raw.wiiauth_logo);
        Bitmap bmLogo = BitmapFactory.decodeStream(logoStream);
        try {
            logoStream.close();
        } catch (IOException ignored) {
        }
        imgLogo.setImageBitmap(bmLogo);

        tipsView = findViewById(R.id.tips);
        cameraPreview = findViewById(R.id.camera_preview);
        // cameraPreview reports a failed preview start from surfaceCreated back to this activity's
        // onCameraError.
        cameraPreview.setStartListener(this);

        // facing: 1 = front camera, 0 = back camera
        cameraSession = new CameraSession.CameraSessionBuilder(SilentLivenessActivity.this)
                .setFacing(WiiAuthConfig.isCameraFront() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)
                .setPreviewSize(640, 480).build();

        // The start sound plays once here when sound is enabled; the player stays allocated until
        // onPause.
        if (WiiAuthConfig.isPlaySound()) {
            getStartSoundPlayer().start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Attaching starts the preview once the surface exists; any failure ends the activity with
        // result 3, the same code onCameraError uses.
        try {
            cameraPreview.attachCamera(cameraSession);
            // Frames arrive at onPreviewFrame only after this call, and even then they are ignored
            // until livenessReady is set.
            cameraSession.setPreviewCallback(this);
        } catch (Exception e) {
            setResult(3);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cleared first so that a frame arriving late is not passed to the API after the release
        // below.
        livenessReady = false;

        SilentLivenessApi.release();

        cameraPreview.stopCamera();
        cameraPreview.releaseCamera();

        // The getters create any player that was never used, so both fields are set when they are
        // released and nulled here.
        if (WiiAuthConfig.isPlaySound()) {
            getStartSoundPlayer().stop();
            getOverSoundPlayer().stop();
            startSoundPlayer.release();
            startSoundPlayer = null;
            overSoundPlayer.release();
            overSoundPlayer = null;
        }

        // Leaving the foreground cancels the check: the activity finishes instead of waiting to be
        // resumed.
        setResult(Activity.RESULT_CANCELED);
        if (!isFinishing()) {
            finish();
        }

    }

    @Override
    public void onCameraError() {
        // Reached when starting the preview from surfaceCreated throws; ends the activity with
        // result 3 unless it is already finishing.
        setResult(3);
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // Drops frames until onInitialized has started the API, and again after any result or
        // pause.
        if (!livenessReady) {
            return;
        }

        // The area passed to the API uses the parent's size when there is a parent, otherwise the
        // preview's own size.
        int width = cameraPreview.getWidth();
        int height = cameraPreview.getHeight();

        ViewParent parent = cameraPreview.getParent();
        //获取父位置
        if (parent != null) {
            View v = (View) parent;
            width = v.getWidth();
            height = v.getHeight();
        }

        // offsetSize comes from SenseCameraPreview.onLayout, which centres an oversized surface;
        // widening by it on each side covers the whole laid-out surface, e.g. a 1080-wide view
        // with dW 180 gives left -180 and right 1260.
        Size offsetSize = cameraPreview.getOffsetSize();
        Rect rect = new Rect(-offsetSize.getWidth(), -offsetSize.getHeight(), width + offsetSize.getWidth(), height + offsetSize.getHeight());
        // toPreviewRect maps the view rect into raw NV21 frame coordinates, applying rotation and
        // front-camera mirroring, before the frame goes to the API with the session's rotation.
        SilentLivenessApi.inputData(data, PixelFormat.NV21, cameraSession.getPreviewSize(), cameraPreview.toPreviewRect(rect),
                true, cameraSession.getRotation());
    }

    private final OnLivenessListener livenessListener = new OnLivenessListener() {

        // Time of the last status applied to the UI, used by the throttle in onFaceStatusChanged.
        private long lastStatusTime;

        @Override
        public void onInitialized() {
            // Detection starts only after init reports ready; setting livenessReady then lets
            // onPreviewFrame begin feeding frames.
            SilentLivenessApi.start();
            livenessReady = true;
            SilentLivenessApi.setBlurryFilterEnable(true, 1.4f);
            SilentLivenessApi.setIlluminationFilterEnable(true, 1.899f, 4.997f);
        }

        @Override
        public void onFaceStatusChanged(int status, FaceOcclusion facOcclu, int faceDistance, int illumination) {
            // Within 300 ms of the last applied tip only status 0 gets through. The checks below
            // are ordered, so the first match picks the tip: status 1, then too close, status 2,
            // occlusion, too dark, too bright, too far, and otherwise the in-progress tip.
            long timeNow = SystemClock.elapsedRealtime();
            if ((timeNow - lastStatusTime < 300) && status != 0) {// 300毫秒才将结果运用于UI
                return;
            }
            if (status == 1) {
                showTip("请保证人像在检测框内居中");
            } else if (faceDistance == -1) {
                showTip("请远离一些");
            } else if (status == 2) {
                showTip("请保持不动");
            } else if (facOcclu != null && facOcclu.isOcclusion()) {
                // Names each region whose status is 2, in brow, eye, nose, mouth order, with a
                // separator before every name but the first; eye and mouth give two names joined
                // by one separator, and if none is 2 the tip shows its prefix alone.
                StringBuilder builder = new StringBuilder();

                boolean needSeperator = false;
                if (facOcclu.getBrowOcclusionStatus() == 2) {
                    builder.append("眉毛");
                    needSeperator = true;
                }

                if (facOcclu.getEyeOcclusionStatus() == 2) {
                    builder.append(needSeperator ? "、" : "");
                    builder.append("眼部");

                    needSeperator = true;
                }
                if (facOcclu.getNoseOcclusionStatus() == 2) {
                    builder.append(needSeperator ? "、" : "");
                    builder.append("鼻部");

                    needSeperator = true;
                }
                if (facOcclu.getMouthOcclusionStatus() == 2) {
                    builder.append(needSeperator ? "、" : "");
                    builder.append("嘴部");
                }
                String text = String.format(Locale.CHINA, "请勿遮挡%s", builder.toString());
                showTip(text);
            } else if (illumination == -1) {
                showTip("当前光线过暗，请调整光线");
            } else if (illumination == 1) {
                showTip("当前光线过亮，请调整光线");
            } else if (faceDistance == 1) {
                showTip("请靠近一些");
            } else {
                showTip("活体检测中");
            }
            // Recorded after showTip so that the throttle window counts from when this tip was
            // posted.
            lastStatusTime = SystemClock.elapsedRealtime();
        }


        @Override
        public void onFailure(ResultCode resultCode, byte[] video, List images, final List<Rect> faceRect) {
            // Both flags drop before finishing so that onPreviewFrame stops feeding frames at
            // once.
            livenessReady = false;
            resultPending = false;


            // ResultCodeMapper turns the API code into the activity result, and the same value
            // goes to the listener.
            setResult(ResultCodeMapper.toActivityResult(resultCode));
            // A bound SilentLvdtService hands the outcome on to its client.
            AuthListener listener = ServiceManager.getInstance().authListener;
            if (listener != null) {
                listener.onError(ResultCodeMapper.toActivityResult(resultCode));
            }
            finish();
        }

        @Override
        public void onSuccess(byte[] video, List images, final List<Rect> faceRect) {
            livenessReady = false;
            resultPending = false;

            // The crop runs only when the API returned at least one image and one face rect;
            // otherwise nothing is stored here, and the listener gets data only if the holder
            // still holds an image.
            if (images != null && !images.isEmpty() && faceRect != null && !faceRect.isEmpty()) {
                Bitmap imgBitmap = BitmapFactory.decodeByteArray((byte[]) images.get(0), 0, ((byte[]) images.get(0)).length);

                int outputWidth = 150;
                int outputHeight = 200;

                // The crop box is taller than the face and widened from it: for a 100x100 face at
                // (200,150), destHeight is 100/5*6 = 120 and destWidth is (100+120)/4*3 = 165.
                // Division runs first, so a 99-high face gives 114.
                int destHeight = faceRect.get(0).height() / 5 * 6;
                int destWidth = (faceRect.get(0).height() + destHeight) / 4 * 3;

                // The box is centred horizontally and reaches 3/4 of destHeight above the face and
                // 1/4 below, clamped to the bitmap; the example gives left 168, top 60, right 332
                // and bottom 280, a 164x220 region.
                int left = Math.max(faceRect.get(0).left - (destWidth - faceRect.get(0).width()) / 2, 0);
                int top = Math.max(faceRect.get(0).top - destHeight / 4 * 3, 0);
                int right = Math.min(faceRect.get(0).right + (destWidth - faceRect.get(0).width()) / 2, imgBitmap.getWidth());
                int bottom = Math.min(faceRect.get(0).bottom + destHeight / 4, imgBitmap.getHeight());

                Bitmap toCut = Bitmap.createBitmap(imgBitmap, left, top, right - left, bottom - top);

                // extractThumbnail scales and centre-crops to exactly 150x200, and
                // OPTIONS_RECYCLE_INPUT recycles the cut bitmap.
                Bitmap resizedImg = ThumbnailUtils.extractThumbnail(toCut, outputWidth, outputHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

                LivenessImageHolder.setImageData(BitmapUtils2.bitmapToBytes(resizedImg));

            }

            // The listener receives the stored bytes only when the holder has an image; RESULT_OK
            // is set in either case.
            AuthListener listener = ServiceManager.getInstance().authListener;
            if (listener != null && LivenessImageHolder.getImageData() != null) {
                listener.onDataReceived(LivenessImageHolder.getImageData(), null);
            }
            setResult(Activity.RESULT_OK);
            finish();
        }
    };

    private void showTip(final String tip) {
        // Posts through runOnUiThread, so the liveness callbacks can call it whatever thread they
        // run on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tipsView.setText(tip);
            }
        });
    }

    /**
     * Created lazily and kept for the activity's lifetime; onPause stops and releases it.
     */
    private MediaPlayer getStartSoundPlayer() {
        if (null == startSoundPlayer) {
            startSoundPlayer = MediaPlayer.create(this, R.raw.detect_start);
        }
        return this.startSoundPlayer;
    }

    /**
     * Created on first use; onPause calls this getter even if the sound never played, so the field
     * is set before release.
     */
    private MediaPlayer getOverSoundPlayer() {
        if (null == overSoundPlayer) {
            overSoundPlayer = MediaPlayer.create(this, R.raw.detect_over);
        }
        return this.overSoundPlayer;
    }


    /**
     * To verified the permissions.
     *
     */
    protected boolean checkPermissions(String... permissions) {
        // A null or empty list counts as all granted.
        if (permissions == null || permissions.length < 1) {
            return true;
        }
        // Before Android M permissions are granted at install time, so there is nothing to check
        // at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns false at the first missing permission; the method only checks and never
        // requests.
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
                return false;
            }
        }
        return true;
    }

}
