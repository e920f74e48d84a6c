/*
 * Shows a take-picture button whose clicks are forwarded to a listener that can be set or replaced
 * at any time.
 */
package cn.obdavio.sdk.wiiauth.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.base.BasePage;

public class TakePictureTipsPage extends BasePage {

    private Button takePictureButton;
    private View.OnClickListener clickListener;

    public TakePictureTipsPage(Context context) {
        super(context);
    }

    public TakePictureTipsPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TakePictureTipsPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getInflateView() {
        return R.layout.wa_page_take_picture_tips;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        takePictureButton = findViewById(R.id.btn_take_picture);
        // Installed once in initLayout and reads clickListener on each tap, so setBtnClickListener
        // works before or after layout, and a null listener simply ignores taps.
        takePictureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setBtnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

}
