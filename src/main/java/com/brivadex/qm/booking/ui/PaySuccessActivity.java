/*
 * Payment-success screen that shows a QR code and opens the order detail screen from its button.
 * initView builds the QR bitmap on a new background thread and posts a message to mHandler, which
 * sets the image on the main thread.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.util.QrCodeUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 支付成功 页面
 */

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.img_pay_success_qrcode)
    ImageView imgQrCode;
    /**
     * Written by the worker thread and read by mHandler once the worker has sent its message.
     */
    Bitmap bitmap = null;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // No image is set if the bitmap could not be made.
            if(bitmap != null) {
                imgQrCode.setImageBitmap(bitmap);
            }
        }
    };

    @Override
    public int contentViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The QR code is square, using one dimension resource for both width and
                    // height.
                    int qrCodeWidth = getResources().getDimensionPixelOffset(R.dimen.qrcode_width);

                    String content = "http://www.baidu.com";
                    // The content is URL-decoded as UTF-8 before encoding into the image.
                    bitmap = QrCodeUtil.createQRImage(
                            URLDecoder.decode(content, "UTF-8"), qrCodeWidth, qrCodeWidth);

                    // Views may only be changed on the main thread, so the worker signals mHandler
                    // instead of setting the image itself.
                    mHandler.sendEmptyMessage(0);
                } catch (UnsupportedEncodingException e) {
                    // On a decoding error no message is sent and the image view stays empty.
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @OnClick({R.id.btn_pay_success_check_detail})
    public void onClick(View v) {
        if(v.getId() == R.id.btn_pay_success_check_detail) {
            startActivity(new Intent(mContext, SceneOrderDetailActivity.class));
        }
    }

}
