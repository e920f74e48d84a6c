/*
 * Shows a QR code for the merchant id passed in the "MerchantId" extra. The code is built from a
 * fixed URL with the id appended as the relatedId parameter.
 */
package com.brivadex.qm.booking.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.util.QrCodeUtil;

public class MerPaysQrCodeActivity extends BaseActivity {

    @BindView(R.id.img_merchant_pays_code_qr)
    ImageView imgQrCode;

    String mMerchantId;

    @Override
    public void initView() {
        setTitleName(getString(R.string.bill_receipt));

        if(getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }

        // A missing or empty id leaves the image view without a QR code.
        if(!StringUtil.isEmpty(mMerchantId)){
            displayQrCode("https://scan.example/#/pages/codeUrl/index?type=0&relatedId="+mMerchantId);
        }
    }


    private void displayQrCode(String content) {
        // The same dimension is used for both width and height, so the image is square.
        int mWidth = getResources().getDimensionPixelOffset(R.dimen.qrcode_width_180);
        // If createQRImage returns null, the image view is left as it was.
        Bitmap bitmap = QrCodeUtil.createQRImage(content, mWidth, mWidth);
        //设置图片
        if (bitmap != null) {
            imgQrCode.setImageBitmap(bitmap);
        }
    }


    @Override
    public int contentViewId() {

        return R.layout.activity_mer_pays_qr_code;
    }

}
