/*
 * Shows a single read button whose click listener is supplied by the caller; setBtnListener works
 * only after initLayout has found the button.
 */
package cn.obdavio.sdk.wiiauth.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.base.BasePage;

public class ReadIdCardBlePage extends BasePage {

    private Button readButton;

    public ReadIdCardBlePage(Context context) {
        super(context);
    }

    public ReadIdCardBlePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadIdCardBlePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public int getInflateView() {
        return R.layout.wa_page_read_idcard_ble;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        readButton = findViewById(R.id.btn_read_idcard);
    }

    public void setBtnListener(View.OnClickListener listener) {
        readButton.setOnClickListener(listener);
    }
}
