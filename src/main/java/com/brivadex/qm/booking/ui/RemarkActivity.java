/*
 * Edits a short free-text remark and hands it back to the screen that opened it. start launches
 * this screen for a result with the current remark under the extra "RemarkInfo". initView copies
 * that text into the edit field, keeps a "length/50" counter up to date, and makes the title bar's
 * sub-title tap return the text under the same extra key, then finish.
 */
package com.brivadex.qm.booking.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class RemarkActivity extends BaseActivity {

    /**
     * Used only as the right-hand number of the counter text, e.g. 12 typed characters show
     * "12/50". No code here cuts the text at this length.
     */
    private static final int ContentMaxCount = 50;
    /**
     * setResult receives this value in place of Activity.RESULT_OK, so the caller's
     * onActivityResult must compare resultCode with 178.
     */
    private static final int Code_Result_Remark = 178;

    @BindView(R.id.etv_remark_content)
    EditText etvContent;

    @BindView(R.id.tv_remark_count)
    TextView tvCount;

    @Override
    public int contentViewId() {
        return R.layout.activity_remark;
    }

    @Override
    public void initView() {

        setSubTitleName(getString(R.string.complete));
        setTitleName(getString(R.string.remark));

        // When the remark is missing or empty, the field stays blank and the counter keeps
        // whatever text the layout gives it.
        if (getIntent().hasExtra("RemarkInfo")) {
            String content = getIntent().getStringExtra("RemarkInfo");

            if (!StringUtil.isEmpty(content)) {
                etvContent.setText(content);
                tvCount.setText(content.length() + "/" + ContentMaxCount);
            }
        }

        // The watcher is added after the initial setText, so the prefill does not trigger it; that
        // is why the counter is set by hand just above.
        etvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String content = s.toString();
                // Counts Java chars of the whole text, so typing "abc" shows "3/50".
                tvCount.setText(content.length() + "/" + ContentMaxCount);
            }
        });

        // This tap is the only path that sets a result with the text; leaving the screen any other
        // way returns no remark.
        findViewById(R.id.tv_title_sub_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String content = etvContent.getText().toString();

                Intent intent = new Intent();
                // Even an empty string is returned, so the caller can use it to clear a remark.
                intent.putExtra("RemarkInfo", content);
                RemarkActivity.this.setResult(Code_Result_Remark, intent);
                RemarkActivity.this.finish();
            }
        });
    }

    /**
     * Opens the remark editor with remark filled in; the result comes back under requestCode.
     */
    public static void start(Activity activity, String remark, int requestCode) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra("RemarkInfo", remark);
        // requestCode only identifies the request in the caller's onActivityResult; the result
        // code is always Code_Result_Remark.
        activity.startActivityForResult(intent, requestCode);
    }
}
