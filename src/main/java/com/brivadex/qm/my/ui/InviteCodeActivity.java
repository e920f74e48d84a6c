/*
 * Collects an invite code and submits it through InviteCodePresenter, which receives this activity
 * as its InviteCodePhoneView. onClick checks the input locally before calling the presenter.
 * inviteCode(AttenIsBean) handles the result by announcing success with a broadcast and closing
 * the screen.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.bean.AttenIsBean;
import com.brivadex.qm.my.presenter.InviteCodePresenter;
import com.brivadex.qm.my.view.InviteCodePhoneView;

/**
 * Function:邀请码
 */

public class InviteCodeActivity extends BaseActivity implements InviteCodePhoneView{

    InviteCodePresenter mPresenter;
    @BindView(R.id.etv_invite_code)
    EditText etvCode;

    @Override
    public int contentViewId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.invite_code));
        mPresenter = new InviteCodePresenter(this);
    }

    @OnClick(R.id.tv_invite_code_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite_code_submit://提交
                String code = etvCode.getText().toString();
                // Empty input shows a long toast and stops. Next, an input equal to the stored
                // user phone, for example users typing their own number, is rejected, so only
                // other codes reach the presenter.
                if (StringUtil.isEmpty(code)) {
                    ToastUtil.showLongToast(mContext, getString(R.string.please_input_invite_code));
                    return;
                }
                if (code.equals(DemoCache.getUserPhone())){
                    ToastUtil.showToast(mContext, getString(R.string.cannot_input_your_phonenumber));
                    return;
                }
                mPresenter.inviteCode(code);
                break;
            default:
                break;
        }
    }

    @Override
    public void inviteCode(AttenIsBean bean) {
        // isSuccess receives this activity, and a false result stops here. Only a result whose
        // data flag is true counts as accepted, so a false flag leaves the screen open with no
        // message.
        if (!bean.isSuccess(this)) return;
        if(bean.isData()) {
            ToastUtil.showLongToast(mContext, getString(R.string.submit_success));
            // A broadcast with action com.brivadex.inputInviteCode lets other screens react to the
            // accepted code before this one finishes.
            sendBroadcast(new Intent("com.brivadex.inputInviteCode"));
            finish();
        }
    }

}
