/*
 * Shows a collect-and-pay screen. initView draws a barcode and a QR code from fixed strings into
 * two image views, and attaches a bottom sheet behavior to the "more" panel. onClick then expands
 * or collapses that sheet, or starts QrCodeMoneyActivity. The behavior field is set only in
 * initView, so the sheet cases in onClick depend on initView having run first.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.util.QrCodeUtil;

public class CollectAndPayActivity extends BaseActivity {
    @BindView(R.id.img_collect_pay_txcode)
    ImageView imgTxCode;
    @BindView(R.id.img_collect_pay_qrcode)
    ImageView imgQrCode;
    @BindView(R.id.rlayout_collect_pay_style)
    RelativeLayout rlayoutLinQian;
    @BindView(R.id.rlayout_collect_and_pay_more)
    RelativeLayout rlayoutOpenVoice;
    /**
     * Controls the rlayoutOpenVoice panel as a bottom sheet; it is null until initView assigns it,
     * and onClick reads it to expand or collapse the sheet.
     */
    BottomSheetBehavior behavior;

    @Override
    public int contentViewId() {
        return R.layout.activity_collect_and_pay;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.collection_and_payment));
        // BottomSheetBehavior.from throws if the panel's layout params carry no
        // BottomSheetBehavior, so the panel must sit in a CoordinatorLayout with that behavior
        // set.
        behavior = BottomSheetBehavior.from(rlayoutOpenVoice);
        //生成条形码
        Bitmap barcode = QrCodeUtil.creatBarcode("1684231684132165", getResources().getDimensionPixelOffset(R.dimen.tiaoxingma_code_width), getResources().getDimensionPixelOffset(R.dimen.tiaoxingma_code_height));
        // A null bitmap is skipped, so the image view keeps whatever the layout gives it.
        if (barcode != null) {
            imgTxCode.setImageBitmap(barcode);
        }
        //生成二维码
        Bitmap qrcode = QrCodeUtil.createQRImage("Http://www.baidu.com", getResources().getDimensionPixelOffset(R.dimen.qrcode_width_180), getResources().getDimensionPixelOffset(R.dimen.qrcode_width_180));
        if (qrcode != null) {
            imgQrCode.setImageBitmap(qrcode);
        }

    }

    @OnClick({R.id.img_collect_pay_more, R.id.img_collect_pay_txcode, R.id.rlayout_collect_pay_style,
            R.id.tv_collect_pay_qrcode, R.id.tv_collect_pay_group,
            R.id.tv_collect_and_pay_open_voice_remind, R.id.tv_collect_and_pay_cancel})
    public void onClick(View view) {
        // Seven ids are bound to this method but only three have a case; clicks on the other four
        // reach the switch and change nothing.
        switch (view.getId()) {
            case R.id.img_collect_pay_more:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_collect_and_pay_cancel:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_collect_pay_qrcode:
                startActivity(new Intent(mContext, QrCodeMoneyActivity.class));
                break;
        }
    }
}
