/*
 * Lets the user pick one of three options and returns the picked row's label to the caller. The
 * caller's type decides which rows are shown and how they are labelled, and it is also returned as
 * the result code.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class PrivacySetActivity extends BaseActivity {
    @BindView(R.id.rlayout_privacy_set_all)
    RelativeLayout rlayoutAll;
    @BindView(R.id.rlayout_privacy_set_attention)
    RelativeLayout rlayoutAttention;
    @BindView(R.id.rlayout_privacy_set_fensi)
    RelativeLayout rlayoutFensi;
    @BindView(R.id.tv_privacy_set_all)
    TextView tvAll;
    @BindView(R.id.tv_privacy_set_attention)
    TextView tvAttention;
    @BindView(R.id.tv_privacy_set_fensi)
    TextView tvFensi;

    @BindView(R.id.img_privacy_set_all)
    ImageView imgAll;
    @BindView(R.id.img_privacy_set_attention)
    ImageView imgLastYear;
    @BindView(R.id.img_privacy_set_fensi)
    ImageView imgLastMonth;

    /**
     * Read from the "TypePrivacySetting" extra. It stays 0 when the extra is absent, and the
     * default 1 applies only when the extra exists with a value that is not an int.
     */
    int type;

    @Override
    public int contentViewId() {
        return R.layout.activity_privacy_set;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.privacy_setting));
        if (getIntent().hasExtra("TypePrivacySetting")) {
            type = getIntent().getIntExtra("TypePrivacySetting", 1);
        }
        initData();
    }

    private void initData() {
        // Type 2 hides the third row, type 3 relabels all three rows from string resources, and
        // any other type keeps the layout's labels.
        if (type == 2) {
            rlayoutFensi.setVisibility(View.GONE);
        } else if (type == 3) {
            tvAll.setText(getString(R.string.all));
            tvAttention.setText(getString(R.string.latter_year));
            tvFensi.setText(getString(R.string.last_month));
        }
    }

    @OnClick({R.id.rlayout_privacy_set_all, R.id.rlayout_privacy_set_attention, R.id.rlayout_privacy_set_fensi})
    public void onClick(View view) {
        // Stays empty only for an id outside the three bound rows.
        String selected = "";
        switch (view.getId()) {
            case R.id.rlayout_privacy_set_all:
                selected = tvAll.getText().toString();
                break;
            case R.id.rlayout_privacy_set_attention:
                selected = tvAttention.getText().toString();
                break;
            case R.id.rlayout_privacy_set_fensi:
                selected = tvFensi.getText().toString();
                break;
        }
        Intent intent = new Intent();
        intent.putExtra("PrivacySelected",selected);
        // The result code is the type itself, not RESULT_OK; when no type was passed it is 0, the
        // same value as RESULT_CANCELED.
        setResult(type, intent);
        finish();
    }
}
