/*
 * Shows a short, semi-transparent tip message in the loading_dialog style, which the user can
 * close with back or by tapping outside. The text comes either from the constructor, applied when
 * onCreate builds the view, or from setContent once the view exists. Both paths ignore an empty
 * string.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

public class BlackTipDialog extends Dialog {

    TextView tvTip;

    String content;


    public BlackTipDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public BlackTipDialog(Context context,String content) {
        super(context, R.style.loading_dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
        }
        // Returning true consumes every key press, not only back; back has an effect only while
        // the dialog is showing.
        return true;
    }

    /**
     * Before onCreate has run, tvTip is null and the text is dropped without error, so early text
     * should go through the constructor.
     */
    public void setContent(String content){
        if (!StringUtil.isEmpty(content)){
            if (tvTip!=null){
                tvTip.setText(content);
            }
        }
    }

    private void initView(){
        setContentView(R.layout.dialog_black_tip);
        tvTip=(TextView) findViewById(R.id.tv_black_tip_dialog_content);
        if (!StringUtil.isEmpty(content)){
            tvTip.setText(content);
        }
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The alpha applies to the whole window, text included, leaving it 80% opaque.
        layoutParams.alpha = 0.8f;

        getWindow().setAttributes(layoutParams);

        setCancelable(true);

    }
}
