/*
 * Lets the user write an evaluation and attach one picture. On view init it checks the
 * write-external-storage permission, preloading ImageSelector at once if granted or requesting it
 * otherwise, and onRequestPermissionsResult preloads on a later grant. The text watcher enables or
 * disables the submit button as the content changes. Tapping the add-picture image opens
 * ImageSelector; its result comes back through onActivityResult, and the first path is drawn into
 * imgPic by displaySelectPic.
 */
package com.brivadex.qm.booking.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

import java.util.ArrayList;

public class EvaluateSceneActivity extends BaseActivity implements TextWatcher {
    //选择图片请求码
    private static final int REQUEST_CODE = 0x11;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; it differs from
     * REQUEST_CODE (0x11), so picker and permission callbacks stay apart.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 0x12;

    @BindView(R.id.etv_evaluate_content)
    EditText etvContent;
    @BindView(R.id.btn_evaluate_order_submit)
    Button btnEvaluate;
    @BindView(R.id.img_evaluate_add_pic)
    ImageView imgPic;

    /**
     * Read once when the activity is built; displaySelectPic uses it to choose between loading a
     * content Uri and loading a plain path.
     */
    private boolean isAndroidQ = VersionUtils.isAndroidQ();

    @Override
    public int contentViewId() {
        return R.layout.activity_evaluate_scene;
    }

    @Override
    public void initView() {
        // The permission check runs before the listener is attached, so preloading can start while
        // the user is still typing.
        requestPermission();
        etvContent.addTextChangedListener(this);
    }

    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //已经有权限，预加载
            ImageSelector.preload(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both tests must pass to enable the button: typing "a" sets the publish label, yellow
        // background and clickable; deleting back to "" restores the evaluate label, gray
        // background and non-clickable state.
        if (s.length() > 0 && !StringUtil.isEmpty(s.toString())) {
            btnEvaluate.setText(getString(R.string.pulish_evaluate));
            btnEvaluate.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue);
            btnEvaluate.setClickable(true);
        } else {
            btnEvaluate.setText(getString(R.string.order_evaluate));
            btnEvaluate.setClickable(false);
            btnEvaluate.setBackgroundResource(R.drawable.bg_radius_gray_e5);
        }
    }

    @OnClick({R.id.img_evaluate_add_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            //添加图片
            case R.id.img_evaluate_add_pic:
                // Single selection means the result list read in onActivityResult is used only
                // through its first entry.
                ImageSelector.builder()
                        .useCamera(true) //设置是否使用拍照
                        .setCrop(false)  //设置是否使用图片剪切功能
                        .setCropRatio(1.0f)//图片剪切的宽高比例
                        .setSingle(true)  //设置是否单选
                        .canPreview(true) //是否可以预览图片
                        .start(this, REQUEST_CODE);
                break;
            default:
        }
    }

    private void displaySelectPic(String path) {
        //如果是裁剪过的图片，一定要显示在应用私有目录的。所以使用加载本地图片的方式
        boolean cutImage = ImageUtil.isCutImage(mContext, path);
        // Cropped images are always loaded by path, even on Android Q, because they live in the
        // app's private directory.
        if (isAndroidQ && !cutImage) {
            /*
            如果开启分区存储(android Q or 以上)，拍照需要用Uri来加载图片，选择图片需要把URL转为Uri
            Glide这样写可以兼容两种方式
             */
            Glide.with(mContext).load(UriUtils.getImageContentUri(mContext, path)).into(imgPic);
        } else {
            Glide.with(mContext).load(path).into(imgPic);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's request is handled; a null intent, or a missing or empty
        // "select_result" list, leaves the current picture unchanged.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null && !images.isEmpty()) {
                displaySelectPic(images.get(0));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_WRITE_EXTERNAL_REQUEST_CODE) {
            // An empty grantResults array or a denial skips the preload.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //获得授权
                ImageSelector.preload(this);
            }
        }
    }

}
