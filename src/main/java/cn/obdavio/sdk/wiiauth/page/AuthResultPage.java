/*
 * Shows the outcome screen. initLayout binds the four views, one of the setAuth methods chooses
 * the title and the result text, setAuthFailReason shows or hides the reason, and the host
 * attaches the finish action. Every setter uses views bound in initLayout, so they work only after
 * it has run.
 */
package cn.obdavio.sdk.wiiauth.page;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.base.BasePage;

/**
 * The last page of an auth flow: which check ran, the server's result text and, on failure, the reason; its button
 * ends the flow.
 */
public class AuthResultPage extends BasePage {
    private TextView titleView;
    private TextView resultView;
    private TextView failReasonView;
    private Button finishButton;

    public AuthResultPage(Context context) {
        super(context);
    }

    public AuthResultPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthResultPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getInflateView() {
        return R.layout.wa_page_auth_result;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        titleView = findViewById(R.id.tv_result_title);
        resultView = findViewById(R.id.tv_result);
        failReasonView = findViewById(R.id.tv_fail_reason);
        finishButton = findViewById(R.id.btn_finish);
    }

    /**
     * A null or empty result shows the standard finished text instead, so the result line is never
     * blank. For example, setAuth22Result("") shows wa_auth_finished under the 22 title.
     */
    private void setResult(int titleResId, String result) {
        titleView.setText(titleResId);
        resultView.setText(TextUtils.isEmpty(result) ? getContext().getString(R.string.wa_auth_finished) : result);
    }

    /**
     * The five variants differ only in the title resource they pass; all of them share the result
     * text rule in setResult.
     */
    public void setAuth66Result(String result) {
        setResult(R.string.wa_result_title_66, result);
    }

    public void setAuth22Result(String result) {
        setResult(R.string.wa_result_title_22, result);
    }

    public void setAuth79Result(String result) {
        setResult(R.string.wa_result_title_79, result);
    }

    public void setAuth66InputAndPicture(String result) {
        setResult(R.string.wa_result_title_66_photo, result);
    }

    public void setAuth66DecAndPicture(String result) {
        setResult(R.string.wa_result_title_66_dec_photo, result);
    }

    /**
     * Null or empty hides the reason view with GONE, so it takes no space; any other text shows
     * it. Calling this with null after a failure clears a reason shown earlier.
     */
    public void setAuthFailReason(String reason) {
        failReasonView.setText(reason);
        failReasonView.setVisibility(TextUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);
    }

    public void setBtnListener(View.OnClickListener listener) {
        finishButton.setOnClickListener(listener);
    }
}
