/*
 * Lets the user pick a front and a back identity photo and previews each in its own image view.
 * Each add button opens the image selector with its own request code. onActivityResult uses that
 * code to choose the target ImageView. displayPricture then loads the first selected path with
 * Glide, as a content URI on Android 10 and later or as a plain file path on earlier versions.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.util.ViewUtil;

import java.util.ArrayList;

public class UploadSFZActivity extends BaseActivity {

    /**
     * The request code is the only thing that tells onActivityResult which side was being picked,
     * so the two values must differ from each other and from any other request this activity
     * starts.
     */
    private static final int REQUEST_CODE_ZM = 10001;
    private static final int REQUEST_CODE_FM = 10002;

    private static final int Type_Zm = 1;
    private static final int Type_Fm = 2;
    /**
     * Evaluated once when the activity object is created, and decides between URI and path loading
     * for every preview.
     */
    private boolean isAndroidQ = VersionUtils.isAndroidQ();

    @BindView(R.id.tv_upload_sfz_title)
    TextView tvTitle;

    @BindView(R.id.img_upload_sfz_zm)
    ImageView imgZM;

    @BindView(R.id.img_upload_sfz_bm)
    ImageView imgFM;

    @Override
    public void initView() {
        setTitleName(getString(R.string.upload_shenfenzheng_pic));
        ViewUtil.setTextViewhighColor(mContext, tvTitle, tvTitle.getText().toString(), getString(R.string.zhangsan), R.color.drop_down_selected);
    }

    @OnClick({R.id.btn_upload_sfz_save, R.id.tv_upload_sfz_add_zm, R.id.tv_upload_sfz_add_fm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both add branches configure the selector identically, with single selection and the
            // camera allowed; only the request code differs, and that routes the result to the
            // front or back image.
            case R.id.tv_upload_sfz_add_zm:
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setCrop(false)  // 设置是否裁剪
                        .setCropRatio(1)//设置裁切比例
                        .setSingle(true)  //设置是否单选
                        .canPreview(false) //是否可以预览图片
                        .start(this, REQUEST_CODE_ZM); // 打开相册
                break;
            case R.id.tv_upload_sfz_add_fm:
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setCrop(false)  // 设置是否裁剪
                        .setCropRatio(1)//设置裁切比例
                        .setSingle(true)  //设置是否单选
                        .canPreview(false) //是否可以预览图片
                        .start(this, REQUEST_CODE_FM); // 打开相册
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection returns null data, and returning here leaves both previews
        // unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_ZM) {
            // The selector returns chosen paths under the "select_result" extra; with single
            // selection only the first entry matters.
            ArrayList<String> photos = data.getStringArrayListExtra("select_result");
            Log.i("qm", "photoPath=" + photos.get(0));
            displayPricture(photos, imgZM);
        } else if (requestCode == REQUEST_CODE_FM) {
            ArrayList<String> photos = data.getStringArrayListExtra("select_result");
            Log.i("qm", "photoPath=" + photos.get(0));
            displayPricture(photos, imgFM);
        }
    }

    private void displayPricture(ArrayList<String> photos, ImageView imgShow) {
        // A null or empty list keeps whatever image is already shown.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        // 图片路径 List<String> photos
        String path = photos.get(0);
        // From Android 10, apps generally cannot read other apps' media through a raw file path,
        // so the path is turned into a content URI before Glide loads it.
        if (isAndroidQ) {
            // Android 10 使用图片uri加载
            Uri photoUri = UriUtils.getImageContentUri(mContext, path);
            Glide.with(mContext).load(photoUri).into(imgShow);
        } else {
            // 使用图片路径加载
            Glide.with(mContext).load(path).into(imgShow);
        }

    }

    @Override
    public int contentViewId() {
        return R.layout.activity_upload_s_f_z;
    }
}
