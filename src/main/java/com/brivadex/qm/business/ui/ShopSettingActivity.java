/*
 * Shows the shop settings menu and opens the matching screen when a row is tapped. Of the bound
 * rows, only name, icon, business status, business time and qualification start an activity, and
 * name and icon both open ChangeShopStyleActivity.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

/**
 * 店铺设置
 */
public class ShopSettingActivity extends BaseActivity {
    @Override
    public int contentViewId() {
        return R.layout.activity_shop_setting;
    }

    @Override
    public void initView() {
        // The layout comes from contentViewId, and only the title needs setting here.
        setTitleName(getString(R.string.shop_setting));
    }

    @OnClick({R.id.rlayout_shop_setting_shop_name,R.id.rlayout_shop_setting_category,R.id.rlayout_shop_setting_shop_icon
            ,R.id.rlayout_shop_setting_business_status,R.id.rlayout_shop_setting_shop_notice,R.id.rlayout_shop_setting_shop_phone,R.id.rlayout_shop_setting_shop_address
            ,R.id.rlayout_shop_setting_business_time,R.id.tv_shop_setting_business_zhiz,
            R.id.tv_shop_setting_agreement,R.id.tv_shop_setting_mana_rule})
    public void onClick(View view){
        // The icon case has no break, so it falls through and opens the same screen as the name
        // row.
        switch (view.getId()){
            case R.id.rlayout_shop_setting_shop_icon:
            case R.id.rlayout_shop_setting_shop_name://店铺名称
                startActivity(new Intent(mContext, ChangeShopStyleActivity.class));
                break;
            case R.id.rlayout_shop_setting_business_status://营业状态
                startActivity(new Intent(mContext, DoBusinessActivity.class));
                break;
            case R.id.rlayout_shop_setting_business_time://营业时间
                startActivity(new Intent(mContext, ChangeBusinessTimeActivity.class));
                break;
            case R.id.tv_shop_setting_business_zhiz://营业资质
                startActivity(new Intent(mContext,BusinessQualifiActivity.class));
                break;
        }

    }
}
