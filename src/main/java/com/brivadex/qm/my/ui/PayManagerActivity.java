/*
 * Shows the payment management screen under the pay_manager title, where tapping the real-name
 * verification row opens SmrzCenterActivity.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

/**
 * 支付管理页
 */

public class PayManagerActivity extends BaseActivity {

    @Override
    public int contentViewId() {
        return R.layout.activity_pay_manager;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.pay_manager));
    }

    /**
     * PayManagerActivity_ViewBinding attaches this one method to all three ids, so each row must
     * have a case here.
     */
    @OnClick({R.id.rlayout_pay_mana_smrz,R.id.tv_pay_mana_change_pay_pwd,R.id.tv_pay_mana_forget_pay_pwd})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlayout_pay_mana_smrz://实名认证
                startActivity(new Intent(mContext,SmrzCenterActivity.class));
                break;
            case R.id.tv_pay_mana_change_pay_pwd://修改支付密码
                break;
            case R.id.tv_pay_mana_forget_pay_pwd://忘记支付密码
                break;
        }
    }

}
