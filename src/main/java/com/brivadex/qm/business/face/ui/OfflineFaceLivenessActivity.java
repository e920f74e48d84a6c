/*
 * Extends the face SDK's liveness screen to run a mouth-and-eye check and send the captured face
 * to the server. onCreate initializes FaceSDKManager with the license from Config and tunes its
 * shared config. When the parent reports a finished check, saveImage writes the best image to a
 * temp JPEG and records its path in bestImagePath. policeVerify then reads that file back, deletes
 * it and posts it as Base64 through the Retrofit faceVerify call with the cached token. The reply
 * picks a success or failure dialog whose confirm button closes the activity, and success also
 * broadcasts within this package.
 */
package com.brivadex.qm.business.face.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.facesdk.FaceInfo;
import com.baidu.idl.facesdk.FaceSDK;
import com.baidu.idl.facesdk.FaceTracker;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.app.Config;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.FaceVerifyBean;
import com.brivadex.qm.business.face.util.Base64RequestBody;
import com.brivadex.qm.business.face.util.FaceCropper;
import com.brivadex.qm.business.model.entity.FaceVerifySubBean;
import com.brivadex.qm.util.ResultBeanUtil;
import com.brivadex.qm.window.dialog.AgreemTipDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineFaceLivenessActivity extends FaceLivenessActivity {
    /**
     * Stays null if the JPEG could not be written, which policeVerify treats as nothing to send.
     */
    private String bestImagePath = null;

    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;

    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    private AlertDialog.Builder alertDialog;
    private Context mContext;

    /**
     * Built lazily by showTipDialog and reused for every later message.
     */
    AgreemTipDialog tipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFaceConfig reads the manager's config object, edits it and stores it back, so it runs
        // after initialize.
        initFaceSDK();
        mContext = this;
        alertDialog = new AlertDialog.Builder(this);
    }

    private void initFaceSDK() {
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
        setFaceConfig();
    }
    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 模糊度
        config.setBlurnessValue(0.5F);
        // 光照
        config.setBrightnessValue(40.0F);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸yaw,pitch,row 角度
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 人脸置信度
        config.setNotFaceValue(0.6F);
        // 人脸遮挡范围
        config.setOcclusionValue(0.5F);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 是否开启提示音
        config.setSound(true);

        // 设置活体动作
        List<LivenessTypeEnum> livenessList = new ArrayList<>();
        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.Eye);
        config.setLivenessTypeList(livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(true);
        // The manager comes from getInstance, so these settings stay in effect for any later use
        // of it in the process.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // mIsCompletion comes from the parent class, and both it and an OK status are needed.
        // saveImage must run first because policeVerify reads the path it sets. Statuses other
        // than OK and the three timeouts get no extra handling here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            saveImage(base64ImageMap);
            policeVerify(bestImagePath);
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            Toast.makeText(this, "活体检测采集超时", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void saveImage(HashMap<String, String> base64ImageMap) {
        // Only the first best image, stored under the key bestImage0, is saved.
        String base64Image = base64ImageMap.get("bestImage0");
        Bitmap bitmap = base64ToBitmap(base64Image);
        try {
            // createTempFile with no directory argument creates a uniquely named file in the
            // default temp location.
            File tempFile = File.createTempFile("face", ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            // Re-encodes the decoded bitmap as JPEG at quality 80, so the uploaded bytes differ
            // from the SDK's original image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.close();
            // The path is recorded only after the stream closes; if opening or closing throws,
            // bestImagePath keeps its earlier value.
            bestImagePath = tempFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops a square around the first tracked face and clamps it to the bitmap. Example: center
     * (300, 400) with width 200 gives left 200, top 300, right 400, bottom 500. With center x 50,
     * the left edge of -50 is raised to 0, so the crop is only 150 wide. Integer division means a
     * width of 201 still gives a 200-pixel box. With no faces returned, the bitmap comes back
     * unchanged.
     */
    private Bitmap detect(Bitmap bitmap) {
        // Tracked faces are cleared before and after detection so an earlier run's faces do not
        // leak into this result.
        FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        int[] argbs = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(argbs, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        int ret = FaceSDKManager.getInstance().getFaceTracker().prepare_data_for_verify(argbs, bitmap.getHeight(), bitmap.getWidth(), FaceSDK.ImgType.ARGB.ordinal(),
                FaceTracker.ActionType.RECOGNIZE.ordinal());
        FaceInfo[] faces = FaceSDKManager.getInstance().getFaceTracker().get_TrackedFaceInfo();
        Log.i("detect", ret + " faces->" + faces);
        if (faces != null) {
            FaceInfo ef = faces[0];
            int w = ef.mWidth;
            int cx = ef.mCenter_x;
            int cy = ef.mCenter_y;

            int l = cx - w / 2;
            int t = cy - w / 2;
            int r = cx + w / 2;
            int b = cy + w / 2;

            if (l < 0) {
                l = 0;
            }
            if (r > bitmap.getWidth()) {
                r = bitmap.getWidth();
            }

            if (t < 0) {
                t = 0;
            }
            if (b > bitmap.getHeight()) {
                b = bitmap.getHeight();
            }
            Rect faceRect = new Rect(l, t, r, b);
            int[] data2 = FaceCropper.crop(argbs, bitmap.getWidth(), faceRect);
            bitmap = Bitmap.createBitmap(data2, 0, faceRect.width(), faceRect.width(), faceRect.height(), Bitmap.Config.ARGB_8888);

            FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        }
        return bitmap;
    }

    private void policeVerify(final String filePath){
        // An empty path or a missing file returns without any dialog, leaving the activity open.
        if(TextUtils.isEmpty(filePath)){
            return ;
        }
        File file = new File(filePath);
        if(!file .exists()){
            return ;
        }
        Log.i("qm","filePath："+filePath);
        String fileBase64="";
        try {
            byte[] fileByte = Base64RequestBody.readFile(file);
            // Flag 2 is Base64.NO_WRAP, so the string has no line breaks. If reading throws, the
            // error is only printed and the request still goes out with the empty starting string.
            fileBase64 = new String(Base64.encode(fileByte,2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The temp file is deleted before the request, so afterwards the image exists only in
        // fileBase64.
        delete(filePath);

        FaceVerifySubBean verifySubBean = new FaceVerifySubBean();
        verifySubBean.setImage_type("BASE64");
        verifySubBean.setImage(fileBase64);

        // enqueue is asynchronous; on Android, Retrofit delivers these callbacks on the main
        // thread, which the Toast and dialog calls rely on.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).faceVerify(verifySubBean).enqueue(new Callback<FaceVerifyBean>() {
            @Override
            public void onResponse(Call<FaceVerifyBean> call, Response<FaceVerifyBean> response) {
                FaceVerifyBean body = response.body();
                // A null body, as on an HTTP error, is rebuilt from the error payload so the
                // success test below covers both cases.
                if(body==null){
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body = new FaceVerifyBean();
                    body.setCode(errorJson.getCode());
                    body.setMsg(errorJson.getMsg());
                    body.setHttpCode(errorJson.getHttpCode());
                }
                Log.i("qm","人脸识别的返回=========code="+body.getCode()+"    "+body.isData());

                // Success needs code 0 and data true; anything else shows the failure dialog.
                if(body.getCode()==0 && body.isData()){
                    Intent verifyIntent = new Intent("com.brivadex.faceOnlineVerify");
                    // setPackage keeps the broadcast within this app; FaceOnlineVerifyActivity
                    // sends the same action.
                    verifyIntent.setPackage(getPackageName());
                    sendBroadcast(verifyIntent);
                    showTipDialog(getString(R.string.face_liveness_success));
                } else{
                    showTipDialog(getString(R.string.face_liveness_fail));
                }
            }

            @Override
            public void onFailure(Call<FaceVerifyBean> call, Throwable t) {
                // A transport failure only shows a toast; no dialog appears, so the activity stays
                // open.
                t.printStackTrace();
                Toast.makeText(mContext, "身份核实失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.i("qm","error.getMessage()=="+t.getMessage());
            }
        });
    }

    private void delete(String filePath) {
        // 删除本地底库图片
        File image = new File(filePath);
        if (image.exists()) {
            image.delete();
        }
    }

    private static Bitmap base64ToBitmap(String base64Data) {
        // decodeByteArray returns null when the bytes are not a decodable image.
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private void showTipDialog(String message){
        // The message is passed only when the dialog is first built, so later calls show the first
        // text.
        if(tipDialog==null){
            tipDialog = new AgreemTipDialog(this,message,getString(R.string.sure));
        }
        // The listener is set again on each call; confirming hides the dialog and finishes this
        // activity.
        tipDialog.setOnAgreementDialogClickListener(new AgreemTipDialog.OnAgreementTipDialogHandler() {
            @Override
            public void onSureClick(AgreemTipDialog dialog) {
                dialog.hide();
                OfflineFaceLivenessActivity.this.finish();
            }
        });
        tipDialog.show();
    }

}
