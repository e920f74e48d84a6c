/*
 * Lets the user pick one square shop image from the gallery or camera and shows it in the preview.
 * On creation it checks for external storage write permission and preloads the selector; if the
 * permission is refused, the page closes. Tapping the upload area or the subtitle expands a bottom
 * sheet. The first "from photo" tap shows a tip window whose confirm button opens the selector,
 * and later taps open it directly. The selector's result comes back through onActivityResult and
 * is drawn into the preview with Glide.
 */
package com.brivadex.qm.business.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.window.UploadPicTipWindow;

import java.util.ArrayList;

public class UploadShopIconActivity extends BaseActivity {

    private static final int REQUEST_CODE = 17;          //图片选择回调id
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 18;//内存读写权限
    /**
     * Computed once per instance; displaySelectPic uses it to decide whether a plain file path
     * must become a content Uri before loading.
     */
    private boolean isAndroidQ = VersionUtils.isAndroidQ();


    @BindView(R.id.layout_upload_shop_icon)
    LinearLayout layoutUpload;
    @BindView(R.id.img_upload_pic_show)
    ImageView imgPic;
    BottomSheetBehavior bottomBehavior;
    UploadPicTipWindow tipWindow;

    @Override
    public void initView() {
        // The behavior wraps the upload layout, so the expand and collapse calls in the click
        // handlers move that layout; it is set before the subtitle listener can fire.
        bottomBehavior = BottomSheetBehavior.from(layoutUpload);
        requestPermission();
        findViewById(R.id.tv_title_sub_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     * 动态获取内存读写权限
     */
    private void requestPermission() {
        //判断是否开启读写权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Preloading happens here only when permission is already held; otherwise it waits for
            // onRequestPermissionsResult.
            ImageSelector.preload(this);
        } else {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_upload_shop_icon;
    }

    /**
     * Per-instance flag: the tip appears at most once per activity instance, and after that "from
     * photo" opens the selector directly.
     */
    boolean isShowTip = false;

    @OnClick({R.id.layout_upload_shop_icon, R.id.tv_upload_shop_icon_from_photo, R.id.tv_upload_shop_icon_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_upload_shop_icon:
                bottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_upload_shop_icon_from_photo:
                if (!isShowTip) {
                    showUploadTip();
                    isShowTip = true;
                } else {
                    gotoSelectPic();
                }
                // Runs in both branches, so the sheet does not stay open behind the tip window or
                // the selector.
                bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_upload_shop_icon_cancel:
                bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    private void gotoSelectPic() {
        // Asks for a single picture with camera, preview and a square crop (ratio 1); the chosen
        // path comes back under "select_result" with REQUEST_CODE.
        ImageSelector.builder()
                .useCamera(true)
                .setCrop(true)
                .setCropRatio(1f)
                .setSingle(true)
                .canPreview(true)
                .start(this, REQUEST_CODE); // 打开相册
    }

    private void showUploadTip() {
        // The window and its listener are built lazily on first use and reused on any later call.
        if (tipWindow == null) {
            tipWindow = new UploadPicTipWindow(this);
            tipWindow.setOnIKnownClickListener(new UploadPicTipWindow.OnIKnownClickHandler() {
                @Override
                public void onKnownClick() {
                    gotoSelectPic();
                }
            });
        }
        tipWindow.showLocation(findViewById(R.id.coordinator_upload_pic_main), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as from a cancelled pick, is ignored; only the first path is shown
        // because the selector runs in single mode.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> selectPics = data.getStringArrayListExtra("select_result");
            if (null != selectPics && !selectPics.isEmpty()) {
                displaySelectPic(selectPics.get(0));
            }
        }
    }

    /**
     * 显示选取的图片
     *
     * @param picPath 图片路径
     */
    private void displaySelectPic(String picPath) {
        boolean isCutImage = ImageUtil.isCutImage(mContext, picPath);
        // On Android Q and later, an uncropped picture is loaded through its content Uri; cropped
        // images and older versions load the raw path.
        if (isAndroidQ && !isCutImage) {
            Uri imageContentUri = UriUtils.getImageContentUri(mContext, picPath);
            Glide.with(mContext).load(imageContentUri).into(imgPic);
        }else {
            Glide.with(mContext).load(picPath).into(imgPic);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_WRITE_EXTERNAL_REQUEST_CODE) {
            //如果权限被拒绝,则结束当前页面
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageSelector.preload(this);
            } else {
                finish();
            }
        }
    }

}
