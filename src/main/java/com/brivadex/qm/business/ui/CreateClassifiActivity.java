/*
 * Collects a name and a description for a new classification and asks for confirmation before
 * leaving without saving. initView builds one TipDialog whose confirm button closes the screen.
 * Cancel reuses that dialog through showDialog, while save runs submit, which checks both fields
 * in order. onDestroy dismisses the dialog so its window ends with the activity.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.window.dialog.TipDialog;

public class CreateClassifiActivity extends BaseActivity {

    @BindView(R.id.etv_create_classifi_name)
    EditText etvName;
    @BindView(R.id.etv_create_classifi_des)
    EditText etvDes;


    /**
     * Created once in initDialog and reused afterwards; showDialog relies on it already existing.
     */
    TipDialog tipDialog;


    @Override
    public void initView() {
        setTitleName(getString(R.string.new_classification));
        initDialog();
    }


    @OnClick({R.id.tv_create_classifi_cancel, R.id.tv_create_classifi_save})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_create_classifi_cancel:
                showDialog();
                break;
            case R.id.tv_create_classifi_save:
                submit();
                break;
        }
    }

    /**
     * Stops at the first empty field, so with both fields empty only the name prompt appears.
     */
    private void submit() {
        String name = etvName.getText().toString();
        String des = etvDes.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(this, getString(R.string.please_input_classification_name));
            return;
        }
        if (StringUtil.isEmpty(des)) {
            ToastUtil.showToast(this, getString(R.string.please_input_classification_des));
            return;
        }

    }


    private void initDialog() {
        // The guard keeps repeated calls from building a second dialog or attaching the handler
        // again.
        if (tipDialog == null) {
            tipDialog = new TipDialog(this);
            tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
                @Override
                public void OnSureClick(TipDialog dialog) {
                    // Confirming hides the dialog and finishes the activity, discarding whatever
                    // was typed.
                    dialog.hide();
                    finish();
                }
            });
        }
        tipDialog.setTip(getString(R.string.sure_exit));
        tipDialog.setTipContent(getString(R.string.content_not_save_realy_exit));
        tipDialog.setTipContentColor(getResources().getColor(R.color.gray_ckj));
        // Showing and then hiding at once leaves the dialog created but invisible, ready for later
        // show calls.
        tipDialog.show();
        tipDialog.hide();
    }

    private void showDialog() {
        // Hides rather than dismisses, so the same instance can be shown again just below.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.hide();
        }
        // Depends on initView having run first; otherwise tipDialog is null here.
        tipDialog.setTip(getString(R.string.sure_exit));
        tipDialog.setTipContent(getString(R.string.content_not_save_realy_exit));
        tipDialog.setTipContentColor(getResources().getColor(R.color.gray_ckj));
        tipDialog.show();
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_create_classifi;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy releases the dialog's window while the activity still
        // exists.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }
}
