/*
 * Dialog that collects a short reason. It caps input at maxLength characters, keeps a live
 * "typed/max" counter, and on confirm passes the trimmed text to OnRefuseReasonHandler. Empty
 * input is refused with a toast showing the field's hint. Confirming never dismisses the dialog,
 * so the handler or caller must close it once the reason is accepted.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

/**
 * 填写拒绝原因（拒绝退款、拒绝接单）；确定时原因交给回调，由调用方关闭对话框
 */
public class RefuseReasonDialog extends Dialog {

    /**
     * Used by the one-argument constructor, which also leaves title and hint null so the layout's
     * own texts stay.
     */
    private static final int DEFAULT_MAX_LENGTH = 100;

    TextView tvTitle;
    EditText etvReason;
    TextView tvCount;
    TextView tvSure;
    TextView tvCancel;
    String title;
    String hint;
    int maxLength = DEFAULT_MAX_LENGTH;
    OnRefuseReasonHandler handler;

    public RefuseReasonDialog(Context context) {
        super(context, R.style.dialog_tip);
    }

    /**
     * maxLength drives both the input filter and the counter. A value of 0 would block all typing,
     * so confirm could only ever show the hint toast.
     */
    public RefuseReasonDialog(Context context, String title, String hint, int maxLength) {
        super(context, R.style.dialog_tip);
        this.title = title;
        this.hint = hint;
        this.maxLength = maxLength;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refuse_reason);
        tvTitle = findViewById(R.id.tv_dialog_refuse_reason_title);
        etvReason = findViewById(R.id.etv_dialog_refuse_reason);
        tvCount = findViewById(R.id.tv_dialog_refuse_reason_count);
        tvSure = findViewById(R.id.tv_dialog_refuse_reason_sure);
        tvCancel = findViewById(R.id.tv_dialog_refuse_reason_cancel);
        if (!StringUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtil.isEmpty(hint)) {
            etvReason.setHint(hint);
        }
        // setFilters replaces any filters declared on the field in the layout with this single
        // length cap.
        etvReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        tvCount.setText("0/" + maxLength);
        etvReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included. For example, typing " ok " with the
                // default limit shows "4/100", even though confirm passes "ok".
                tvCount.setText(s.length() + "/" + maxLength);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, whitespace-only input counts as empty and is rejected.
                String reason = etvReason.getText().toString().trim();
                if (StringUtil.isEmpty(reason)) {
                    // The toast reuses the hint, so the prompt text doubles as the error message.
                    Toast.makeText(getContext(), etvReason.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no handler, confirming valid input does nothing and the dialog stays open.
                if (handler != null) {
                    handler.onSureClick(reason);
                }
            }
        });
    }

    public void setOnRefuseReasonListener(OnRefuseReasonHandler handler) {
        this.handler = handler;
    }

    public interface OnRefuseReasonHandler {
        void onSureClick(String replyContent);
    }
}
