/*
 * Shows a failure page whose reason text depends on WiiAuthConfig.getLiveType, with a retry button
 * whose listener comes from the caller. Because the page is reused, reset puts back the default
 * title and reason before a new attempt count or reason is applied.
 */
package cn.obdavio.sdk.wiiauth.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.sdk.wiiauth.base.BasePage;

import java.util.Locale;

public class LvdtFailPage extends BasePage {

    private TextView failReasonView;
    private Button detectAgainButton;
    private TextView titleHintView;

    public LvdtFailPage(Context context) {
        super(context);
    }

    public LvdtFailPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LvdtFailPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getInflateView() {
        return R.layout.wa_page_lvdt_fail;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        detectAgainButton = findViewById(R.id.btn_detect_again);
        failReasonView = findViewById(R.id.tv_hint);
        titleHintView = findViewById(R.id.tv_title_hint);
        // Only "senseTime" and "cloudWalk" set a reason here; any other value keeps the layout's
        // text. reset, by contrast, uses the senseTime reason for every value other than
        // cloudWalk.
        switch (WiiAuthConfig.getLiveType()) {
            case "senseTime":
                failReasonView.setText(R.string.wa_lvdt_fail_reason);
                break;
            case "cloudWalk":
                failReasonView.setText(R.string.wa_lvdt_fail_reason_by_cloud_walk);
                break;
        }
    }

    public void setTvTitleHint(int currentVerifyTimes) {
        // Appends to whatever the title shows now: "T" with 2 becomes "T(2)", but a second call
        // with 3 gives "T(2)(3)", so call reset in between.
        titleHintView.setText(String.format(Locale.CHINA, "%s(%d)", titleHintView.getText(), currentVerifyTimes));
    }

    public void setBtnListener(View.OnClickListener listener) {
        detectAgainButton.setOnClickListener(listener);
    }

    /**
     * Back to the texts of a new page, before a new title or reason is set on the reused page.
     */
    public void reset() {
        titleHintView.setText(R.string.wa_lvdt_fail_title);
        failReasonView.setText("cloudWalk".equals(WiiAuthConfig.getLiveType())
                ? R.string.wa_lvdt_fail_reason_by_cloud_walk : R.string.wa_lvdt_fail_reason);
    }

    public void setFailTips(String tips) {
        failReasonView.setText(tips);
    }
}
