/*
 * Shows a payment QR code in an activity with a transparent status bar, and closes the activity
 * when the user taps either button. onCreate inflates the layout and binds the three views through
 * ButterKnife. It then renders the link from the "FlashPayUrl" extra into a bitmap with setQrCode.
 * Both buttons set RESULT_OK before finishing, so the caller gets the same result code from either
 * one, and onDestroy releases the view binding.
 */
package com.brivadex.qm.window.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.util.QrCodeUtil;

/**
 * Description: 云闪付支付二维码
 */
public class FlashPayActivityWindow extends AppCompatActivity {

    @BindView(R.id.img_flash_payment_qrcode)
    ImageView imgQrCode;//二维码
    @BindView(R.id.tv_flash_payment_cancel)
    TextView tvCancel;//取消
    @BindView(R.id.tv_flash_payment_sure)
    TextView tvPayComplete;//付款成功

    Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_pay_window);
        // Binding must come after setContentView, because the lookups search the inflated view
        // tree; the click listeners below need the bound fields to be non-null.
        unbinder = ButterKnife.bind(this);
        //设置全透明状态栏
        translucentStatus();
        //获取支付链接
        if (getIntent().hasExtra("FlashPayUrl")) {
            // Without this extra the image view keeps whatever the layout gives it.
            setQrCode(getIntent().getStringExtra("FlashPayUrl"));
        }
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        //完成
        tvPayComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 透明沉浸
     */
    protected void translucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // OR-ing onto the current flags keeps any that are already set. LAYOUT_FULLSCREEN with
            // LAYOUT_STABLE draws content behind the status bar, and LIGHT_STATUS_BAR asks for
            // dark icons over the now transparent bar.
            int option = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop the bar colour cannot be set, so only the translucent flag is
            // applied.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置二维码
     */
    public void setQrCode(String link) {
        // A null or empty link returns without touching the image.
        if (StringUtil.isEmpty(link)) {
            return;
        }
        Log.i("qm", "云闪付支付链接：" + link);
        // The same dimension is used for both width and height, so the bitmap is square.
        Bitmap bitmap = QrCodeUtil.createQRImage(link, getResources().getDimensionPixelOffset(R.dimen.qrcode_width_180),
                getResources().getDimensionPixelOffset(R.dimen.qrcode_width_180));
        // If generation returns null, the image view keeps its previous content.
        if (bitmap != null) {
            imgQrCode.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields; a second unbind on the same binding throws.
        unbinder.unbind();
    }
}
