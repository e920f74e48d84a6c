/*
 * Shows a modal tip with a title, message, optional sub-message and one or two buttons, styled by
 * dialog_tip. Constructors only store text and the single-button flag in fields; onCreate inflates
 * the layout, binds the views, applies those stored values and wires the buttons, which dismiss
 * the dialog before calling whichever handler has been set. The public text setters write straight
 * to the views, so they only take effect once onCreate has run, typically after show(); before
 * that their null checks skip them and the value is not kept.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class TipDialog extends Dialog {
    TextView tvCancel;
    TextView tvSure;
    TextView txtTip, tvTipContent, tvTipSubContent;//标题

    String tipTitle;
    String tipContent;
    String subTipContent;
    OnTipDialogHandler handler;//确定回调
    OnTipDialogCancelHandler cancelHandler;//取消回调
    String btnContent;
    String cancelBtn;//取消按钮name
    View viewLine;
    boolean isWarnBtn = false;//是否是唯一按钮
    Context context;

    /**
     * Empty text is ignored, so this cannot clear the title; called before onCreate it does
     * nothing because txtTip is still null.
     */
    public void setTip(String tip) {
        if (!StringUtil.isEmpty(tip) && txtTip != null) {
            txtTip.setText(tip);
        }
    }

    public void setSureContent(String content) {
        if (!StringUtil.isEmpty(content) && tvSure != null) {
            tvSure.setText(content);
        }
    }

    public void setTipContent(String content) {
        if (!StringUtil.isEmpty(content) && tvTipContent != null) {
            tvTipContent.setText(content);
        }
    }

    /**
     * Any non-zero value is applied; zero leaves the current color.
     */
    public void setTipContentColor(int color) {
        if (color != 0 && tvTipContent != null) {
            tvTipContent.setTextColor(color);
        }
    }

    /**
     * Reveals the sub-content line only for non-empty text, so null or "" leaves the line at its
     * layout-defined visibility; onCreate routes the constructor's subTipContent through here.
     */
    public void setTipSubContent(String content) {
        if (!StringUtil.isEmpty(content) && tvTipContent != null) {
            tvTipSubContent.setVisibility(View.VISIBLE);
            tvTipSubContent.setText(content);
        }
    }

    /**
     * Dereferences the views without a null check, so call it only after onCreate has bound them;
     * it repeats the visibility switch that onCreate applies from the constructor flag.
     */
    public void setWarnDialog(boolean isWarnBtn) {
        if (isWarnBtn) {
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    public TipDialog(Context context) {
        super(context, R.style.dialog_tip);
        this.context = context;
    }

    public TipDialog(Context context, String tipContent, String btnContent) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
    }

    public TipDialog(Context context, String tipContent, String btnContent, String cancelName) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
        this.cancelBtn = cancelName;
    }

    //重要提示提示,确定,取消
    public TipDialog(Context context, String tiptitle, String tipContent, String btnContent, String cancelName, int type) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipTitle = tiptitle;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
        this.cancelBtn = cancelName;
    }

    public TipDialog(Context context, String tipContent, String subTipContent, String btnContent, String cancelName) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
        this.cancelBtn = cancelName;
        this.subTipContent = subTipContent;
    }

    public TipDialog(Context context, boolean isWarnBtn, String tipContent) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.isWarnBtn = isWarnBtn;
        this.tipContent = tipContent;
    }

    public TipDialog(Context context, boolean isWarnBtn, String tipContent, String btnContent) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.isWarnBtn = isWarnBtn;
        this.tipContent = tipContent;
        this.btnContent = btnContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);

        tvCancel = (TextView) this.findViewById(R.id.btn_tip_cancel);
        tvSure = (TextView) this.findViewById(R.id.btn_tip_sure);
        txtTip = (TextView) this.findViewById(R.id.txt_dialog_tip);
        tvTipContent = (TextView) this.findViewById(R.id.tv_dialog_tip_content);
        tvTipSubContent = (TextView) this.findViewById(R.id.tv_dialog_tip_sub_content);

        viewLine = this.findViewById(R.id.view_dialog_tip_line);
        if (isWarnBtn) {//如果是唯一按钮。隐藏取消按钮和线
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);

        } else {
            tvCancel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }

        // Each stored string replaces the layout's default text only when non-empty, so a
        // constructor that leaves a field null keeps the layout wording for that view.
        if (!StringUtil.isEmpty(tipTitle)) {
            txtTip.setText(tipTitle);
        }
        if (!StringUtil.isEmpty(tipContent)) {
            tvTipContent.setText(tipContent);
        }
        if (!StringUtil.isEmpty(btnContent)) {
            tvSure.setText(btnContent);
        }
        if (!StringUtil.isEmpty(cancelBtn)) {
            tvCancel.setText(cancelBtn);
        }
        setTipSubContent(subTipContent);


        // Both listeners dismiss before calling back, so a handler that wants the dialog again
        // must show it anew; with no handler set, the button just closes the dialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelHandler != null)
                    cancelHandler.OnCancelClick();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The confirm handler receives this dialog instance, while the cancel handler gets
                // no argument.
                if (handler != null)
                    handler.OnSureClick(TipDialog.this);
            }
        });

    }


    /**
     * Replaces any earlier handler; it may be set before or after show because the click listener
     * reads the field at click time.
     */
    public void setOnTipDialogClick(OnTipDialogHandler handler) {
        this.handler = handler;
    }

    public void setOnTipDialogCancelClick(OnTipDialogCancelHandler handler) {
        this.cancelHandler = handler;
    }


    public interface OnTipDialogHandler {
        public void OnSureClick(TipDialog dialog);
    }

    public interface OnTipDialogCancelHandler {
        public void OnCancelClick();
    }
}
