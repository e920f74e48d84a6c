/*
 * Shows the user's nickname and a square QR code built from the shared key prefix and user id. The
 * code is drawn once in initView at a size taken from a dimension resource.
 */
package com.brivadex.qm.my.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.util.QrCodeUtil;

/**
 * The code others scan to pay this user: the user's QR key "qmyy:0:" + user id.
 */
public class QrCodeMoneyActivity extends BaseActivity {

    @Override
    public int contentViewId() {
        return R.layout.activity_qr_code_money;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.collect_money_qrcode));
        ImageView imgQrCode = findViewById(R.id.img_qrcode_money);
        TextView tvName = findViewById(R.id.tv_qrcode_money_name);
        tvName.setText(DemoCache.getNickName());
        // The same pixel size is used for width and height, so the bitmap is square.
        int widthAndHeight = getResources().getDimensionPixelOffset(R.dimen.my_qrcode_width_height);
        Bitmap bitmap = QrCodeUtil.createQRImage(ConfigInfo.QrCode_Key_Prefix + DemoCache.getUserId(), widthAndHeight, widthAndHeight);
        // When createQRImage returns null, the image view keeps whatever the layout gave it and no
        // error is shown.
        if (bitmap != null) {
            imgQrCode.setImageBitmap(bitmap);
        }
    }
}
