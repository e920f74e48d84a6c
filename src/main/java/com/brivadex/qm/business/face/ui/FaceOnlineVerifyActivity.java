/*
 * Runs a two-step identity check. onCreate asks for the camera, copies the caller's extras and
 * starts OfflineFaceLivenessActivity for a result. onActivityResult hands the returned image path,
 * with the stored name and id number, to APIService.policeVerify. The listener then either toasts,
 * broadcasts and finishes, or shows the code, while an error deletes the image file through the
 * shared filePath field.
 */
package com.brivadex.qm.business.face.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.business.face.exception.FaceException;
import com.brivadex.qm.business.face.model.LivenessVsIdcardResult;
import com.brivadex.qm.business.face.util.APIService;
import com.brivadex.qm.business.impl.OnResultListener;

import java.io.File;

/**
 * Starts the offline liveness capture on create, then sends the returned best image with username
 * and idnumber from the launching intent. Success broadcasts com.brivadex.faceOnlineVerify within
 * this package.
 */
public class FaceOnlineVerifyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The empty defaults are replaced by getStringExtra, which gives null when an extra is
     * missing, so both values can be null when sent.
     */
    private String username="";
    private String idnumber="";

    /**
     * Set in onActivityResult and read by delete(), so delete() only works after a result has
     * arrived.
     */
    private String filePath;
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 21;
    private boolean policeVerifyFinish = false;
    Context mContext;

    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    int mVerifyCode;

    /**
     * While true, policeVerify returns without sending anything.
     */
    private boolean waitAccesstoken = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_online_check);
        mContext= this;
        // requestPermissions is asynchronous, so the capture activity below starts before the user
        // answers.
        requestPermission();

        Intent intent = getIntent();
        if(intent!=null){
            username=intent.getStringExtra("username");
            idnumber=intent.getStringExtra("idnumber");
        }

        Intent offlineLivenessIntent = new Intent(this, OfflineFaceLivenessActivity.class);
        startActivityForResult(offlineLivenessIntent, OFFLINE_FACE_LIVENESS_REQUEST);
    }

    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Only the camera permission is requested; this class has no
            // onRequestPermissionsResult, so a denial is not handled here.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 21);
        }
    }




    @Override
    public void onClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked: any result for this request that carries an intent goes on,
        // while a null intent or another request code just closes this screen.
        if (requestCode != OFFLINE_FACE_LIVENESS_REQUEST || data == null) {
            finish();
            return;
        }
        filePath = data.getStringExtra("bestimage_path");
        // isEmpty is true for both null and "", so a missing path extra takes the toast-and-finish
        // branch.
        if (!TextUtils.isEmpty(filePath)) {
            policeVerify(filePath);
        } else {
            Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
            finish();
        }

    }


    /**
     * 人脸核身
     * @param filePath
     */
    private void policeVerify(String filePath){
        if(!TextUtils.isEmpty(filePath) && !waitAccesstoken){
            File file = new File(filePath);
            // A path that no longer points to a file ends here without any message, and the
            // activity stays open.
            if(!file .exists()){
                return ;
            }
            Log.i("qm","filePath："+filePath);
            APIService.getInstance().policeVerify(username, idnumber, filePath, new OnResultListener<LivenessVsIdcardResult>() {
                @Override
                public void onResult(LivenessVsIdcardResult result) {
                    Log.i("qm","人脸校验分数："+result.toString());
                    if(result!=null){
                        Log.i("qm","人脸识别的返回=========code="+result.getCode()+"    "+result.isData());
                        // Both checks must pass; for example, code 0 with data false shows a toast
                        // reading 0 and keeps the activity open.
                        if(result.getCode()==0 && result.isData()){
                            ToastUtil.showToast(mContext,"人脸识别成功");
                            Intent verifyIntent = new Intent("com.brivadex.faceOnlineVerify");
                            // setPackage limits delivery to receivers inside this app.
                            verifyIntent.setPackage(getPackageName());
                            sendBroadcast(verifyIntent);
                            finish();
                        }else {
                            ToastUtil.showToast(mContext,""+result.getCode());
                        }
                    }
                }

                @Override
                public void onError(FaceException error) {
                    // Only the error path removes the image file; the success path leaves it in
                    // place.
                    delete();
                    Toast.makeText(mContext, "身份核实失败:" + error.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.i("qm","error.getMessage()=="+error.getMessage()+"    VS "+error.getErrorMessage()+"   errorCode="+error.getErrorCode());
                }

            });
        }
    }

    private void delete( ) {
        // 删除本地底库图片
        File image = new File(filePath);
        if (image.exists()) {
            image.delete();
        }
    }
    private void displayTip(final TextView textView, final String tip) {
        // Posts the update to the UI thread so callers on background threads can use it; a null
        // view is ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (textView != null) {
                    textView.setText(tip);
                }
            }
        });
    }
}
