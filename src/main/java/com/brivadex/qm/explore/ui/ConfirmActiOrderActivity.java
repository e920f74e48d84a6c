/*
 * Shows an order summary for an activity booking from two serializable intent extras, and on pay
 * now hands the order to PayOrderActivity and closes itself. Both extras are optional and are read
 * once in initView. If one is missing, the views it would fill keep their layout text. Pay now
 * always starts payment with PayStyle "4", and it adds the merchant id only when there is one.
 */
package com.brivadex.qm.explore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.util.DateTiemUtil;

public class ConfirmActiOrderActivity extends BaseActivity {

    @BindView(R.id.tv_confirm_order_name)
    TextView tvAddressName;
    @BindView(R.id.tv_confirm_order_pro)
    TextView tvProName;
    @BindView(R.id.tv_confirm_order_day)
    TextView tvYear;
    @BindView(R.id.tv_confirm_order_time)
    TextView tvTime;
    @BindView(R.id.tv_confir_acti_order_price)
    TextView tvPrice;
    @BindView(R.id.etv_confir_acti_phone)
    EditText etvPhone;
    PayOrderStrBean.PayOrderResultBean mPayOrderBean;
    ActivityBean mActivityBean;

    @Override
    public int contentViewId() {
        return R.layout.activity_confirm_acti_order;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.confirm_order));
        if (getIntent().hasExtra("PayActivityOrderInfo")) {
            mPayOrderBean = (PayOrderStrBean.PayOrderResultBean) getIntent().getSerializableExtra("PayActivityOrderInfo");
        }
        if (getIntent().hasExtra("ActivityInfoBean")) {
            mActivityBean = (ActivityBean) getIntent().getSerializableExtra("ActivityInfoBean");
        }
        refreshView();
    }

    private void refreshView() {
        if (mPayOrderBean != null) {
            // Formats to two decimals, so 12.5 shows as 12.50; the default locale picks the
            // decimal separator.
            tvPrice.setText(String.format("%.2f", mPayOrderBean.getPayment()));
        }
        if (mActivityBean != null) {
            // The day is followed by its weekday from DateTiemUtil in full-width parentheses.
            tvYear.setText(mActivityBean.getDay() + "（" + DateTiemUtil.getThisWeeks(mActivityBean.getDay()) + "）");
            tvTime.setText(mActivityBean.getStartTime() + "-" + mActivityBean.getEndTime());
            tvAddressName.setText(mActivityBean.getAddressShortName());
            tvProName.setText(mActivityBean.getCategoryName());
            // The phone field is prefilled with the cached user phone, which the user can edit.
            etvPhone.setText(DemoCache.getUserPhone());
        }
    }

    @OnClick({R.id.tv_confir_acti_pay_now})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confir_acti_pay_now) {
            Intent intent = new Intent(mContext, PayOrderActivity.class);
            Bundle bundle = new Bundle();
            // Passed even when it is null because the extra was missing.
            bundle.putSerializable("OrderPayBean", mPayOrderBean);
            intent.putExtra("PayStyle", "4");
            if (mActivityBean != null && !StringUtil.isEmpty(mActivityBean.getMerchantId())) {
                intent.putExtra("MerchantId", mActivityBean.getMerchantId());//商户id
            }
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing removes this screen, so going back from payment skips the confirmation.
            finish();
        }
    }
}
