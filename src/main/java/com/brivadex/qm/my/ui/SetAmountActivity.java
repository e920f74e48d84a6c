/*
 * Screen for entering an amount and a reason. The text watcher recolours the next button as the
 * amount box changes. Tapping the reason label opens an edit dialog, and the dialog's text is
 * copied back into that label. The cancel label closes the screen.
 */
package com.brivadex.qm.my.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.window.dialog.EditDialog;

public class SetAmountActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.btn_set_amount_next)
    Button btnNext;

    @BindView(R.id.etv_set_amount)
    EditText etvAmount;

    @BindView(R.id.add_set_amount_reason)
    TextView tvReason;

    EditDialog dialog;

    @Override
    public void initView() {
        etvAmount.addTextChangedListener(this);
    }


    @Override
    public int contentViewId() {
        return R.layout.activity_set_amount;
    }

    /**
     * Clicks on ids without a case fall through the switch and do nothing.
     */
    @OnClick({R.id.tv_title_cancel, R.id.btn_set_amount_next, R.id.add_set_amount_reason})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_cancel:
                finish();
                break;
            case R.id.add_set_amount_reason:
                showAddAmountReasomDialog();
                break;
        }
    }


    private void showAddAmountReasomDialog() {
        // One dialog is created on first use and then reused; the listener is reassigned on each
        // opening, so only the latest one fires.
        if (dialog == null) {
            dialog = new EditDialog(this);
        }
        dialog.setOnEditDialogListener(new EditDialog.OnEditDialogHandler() {
            @Override
            public void onSureClick(EditDialog dialog, String edtContent) {
                dialog.dismiss();
                tvReason.setText(edtContent);
            }
        });
        dialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     *
     * @param s 等于输入框里面的文字
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty box, even a single space, picks one background, and an empty box picks the
        // other; for example, typing "5" and then deleting it swaps the background twice.
        if (s.toString().length() > 0) {
            btnNext.setBackground(getResources().getDrawable(R.drawable.bg_radius_little_greed_2bac));
        } else {
            btnNext.setBackground(getResources().getDrawable(R.drawable.bg_radius_little_greed_aade));
        }
    }
}
