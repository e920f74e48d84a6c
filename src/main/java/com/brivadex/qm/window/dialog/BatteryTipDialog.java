/*
 * A configurable confirm/cancel tip dialog. Each constructor fills a different subset of title,
 * message, sub-message, button labels and the warn flag. onCreate inflates dialog_battery_tip,
 * binds the views and applies whichever texts are non-empty, and the warn flag hides the cancel
 * button and its divider so only the confirm button remains. The public setters write straight
 * into the views, so they take effect only after onCreate has run. Called earlier, the text and
 * color setters skip silently because their view fields are still null, while setWarnDialog needs
 * the views. Both buttons dismiss first and then notify their own separate handler.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

public class BatteryTipDialog extends Dialog {
    Context context;
    String tipContent;
    String subTipContent;
    String btnContent;
    String cancelBtn;
    String tipTitle;
    TextView txtTip;
    TextView tvTipContent;
    TextView tvTipSubContent;
    TextView tvSure;
    TextView tvCancel;
    View viewLine;

    /**
     * When true, onCreate hides the cancel button and divider; it defaults to a two-button dialog.
     */
    boolean isWarnBtn = false;

    public BatteryTipDialog(Context context) {
        super(context, R.style.dialog_tip);
        this.context = context;
    }

    public BatteryTipDialog(Context context, String tipContent, String btnContent) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
    }

    public BatteryTipDialog(Context context, String tipContent, String btnContent, String cancelBtn) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
        this.cancelBtn = cancelBtn;
    }

    public BatteryTipDialog(Context context, String tipContent, String subTipContent, String btnContent, String cancelBtn) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
        this.cancelBtn = cancelBtn;
        this.subTipContent = subTipContent;
    }

    /**
     * Only this constructor supplies a title, which replaces the header view's default text.
     */
    public BatteryTipDialog(Context context, String tipTitle, String tipContent, String btnContent, String cancelBtn, int mTipType) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipTitle = tipTitle;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
        this.cancelBtn = cancelBtn;
    }


    /**
     * Warn-style constructors: passing true yields a single confirm button, which keeps the
     * layout's default label unless btnContent is given.
     */
    public BatteryTipDialog(Context context, boolean isWarnBtn, String tipContent) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.isWarnBtn = isWarnBtn;
        this.tipContent = tipContent;
    }

    public BatteryTipDialog(Context context, boolean isWarnBtn, String tipContent, String btnContent) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.isWarnBtn = isWarnBtn;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
    }

    /**
     * 设置头部显示信息
     * @param tip   信息内容
     */
    public void setTip(String tip){
        // Null or empty text is ignored, and so is any call made before onCreate has bound the
        // header view.
        if (!StringUtil.isEmpty(tip)){
            if (txtTip != null){
                txtTip.setText(tip);
            }
        }
    }

    /**
     * 设置按钮显示内容
     */
    public void setSureContent(String sureContent){
        if (!StringUtil.isEmpty(sureContent))
            if (tvSure != null){
                tvSure.setText(sureContent);
            }
    }

    public void setTipContent(String content){
        if (!StringUtil.isEmpty(content))
            if (tvTipContent != null){
                tvTipContent.setText(content);
            }
    }

    public void setTipContentColor(int color){
        // Zero is treated as no change, so fully transparent (ARGB 0x00000000) cannot be applied
        // through this method.
        if (color != 0){
            if (tvTipContent != null)
                tvTipContent.setTextColor(color);
        }
    }
    public void setTipSubContent(String subContent){
        // The sub-message view starts from the layout's own visibility and is made visible only
        // when non-empty text arrives; nothing here hides it again.
        if (!StringUtil.isEmpty(subContent)){
            if (tvTipContent != null){
                tvTipSubContent.setVisibility(View.VISIBLE);
                tvTipSubContent.setText(subContent);
            }
        }
    }
    /**
     * Applies the same show/hide rule as the isWarnBtn flag in onCreate, but to live views, so it
     * must be called after the dialog has been created.
     */
    public void setWarnDialog(boolean isWarnDialog){
        if (isWarnDialog){
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }else {
            tvCancel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_battery_tip);
        tvCancel = findViewById(R.id.btn_tip_cancel);
        tvSure = findViewById(R.id.btn_tip_sure);
        txtTip = findViewById(R.id.txt_dialog_tip);
        tvTipContent = findViewById(R.id.tv_dialog_tip_content);
        tvTipSubContent = findViewById(R.id.tv_dialog_tip_sub_content);
        viewLine = findViewById(R.id.view_dialog_tip_line);

        // Visibility is set explicitly both ways, so the result depends only on the flag and not
        // on the layout default.
        if (isWarnBtn){
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }else {
            tvCancel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }


        if (!StringUtil.isEmpty(tipTitle)){
            txtTip.setText(tipTitle);
        }

        if (!StringUtil.isEmpty(tipContent)){
            tvTipContent.setText(tipContent);
        }

        if (!StringUtil.isEmpty(btnContent)){
            tvSure.setText(btnContent);
        }

        if (!StringUtil.isEmpty(cancelBtn)){
            tvCancel.setText(cancelBtn);
        }

        // This goes through the setter so the sub-message view is revealed only when there is text
        // for it.
        setTipSubContent(subTipContent);



        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before notifying, and the cancel handler receives no dialog
                // reference.
                dismiss();
                if (cancelHandler != null){
                    cancelHandler.OnCancelClick();
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm and cancel handlers are independent; setting one never affects the
                // other.
                dismiss();
                if (handler != null) {
                    handler.OnSureClick(BatteryTipDialog.this);
                }
            }
        });
    }



    public void setOnTipDialogClick(OnTipDialogHandler listener){
        handler = listener;
    }

    OnTipDialogHandler handler;
    public interface OnTipDialogHandler{
        void OnSureClick(BatteryTipDialog dialog);
    }

    public void setOnTipDialogCancelClick(OnTipDialogCancelHandler cancelHandler){
        this.cancelHandler = cancelHandler;
    }

    OnTipDialogCancelHandler cancelHandler;

    public interface OnTipDialogCancelHandler {
        void OnCancelClick();
    }
}
