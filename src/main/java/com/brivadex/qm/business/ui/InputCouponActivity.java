/*
 * Lets the merchant type a coupon code, choose group-buy or scene by radio button, then opens
 * VerifyCouponActivity with the code carrying the matching prefix and closes itself.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class InputCouponActivity extends BaseActivity {

    @BindView(R.id.etv_input_coupon_code)
    EditText etvCode;
    @BindView(R.id.radiog_input_coupon_group)
    RadioGroup radioGroup;

    /**
     * Prefixes placed before the typed code to mark its kind: code 123 with group-buy selected
     * becomes qmyy:10:123.
     */
    public static final String Key_Business_Pays_GroupBuy = "qmyy:10:";
    public static final String Key_Business_Pays_Scene = "qmyy:2:";

    @Override
    public void initView() {
        setTitleName(getString(R.string.input_coupon));
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_input_coupon;
    }

    @OnClick({R.id.tv_input_coupon_check_ask})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_input_coupon_check_ask:
                String couponStr = etvCode.getText().toString();
                // An empty code only shows a toast and keeps the screen open.
                if (StringUtil.isEmpty(couponStr)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_coupon_code));
                    return;
                }
                Intent intent = new Intent(mContext, VerifyCouponActivity.class);
                // Only the group-buy button selects its prefix; any other choice, including none,
                // uses the scene prefix.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radiob_input_coupon_groupbuy) {
                    // 团购
                    intent.putExtra("OrderConsumptionCode", Key_Business_Pays_GroupBuy+couponStr);
                } else {
                    // 非团购
                    intent.putExtra("OrderConsumptionCode", Key_Business_Pays_Scene+couponStr);
                }
                startActivity(intent);
                // Closing this screen means going back from verification skips the input form.
                finish();
                break;
        }
    }
}
