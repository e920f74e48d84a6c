/*
 * Confirmation pop-up for buying a video-membership recharge product. It shows the product, lets
 * the user enter or see the charge account, optionally applies a points deduction, and builds the
 * order request passed to a handler. setData stores the product and refreshView fills the title
 * and prices; setPersonPinAnCount also triggers a refresh, and the checkbox listener recomputes
 * the payable price. On submit, the same cap used for display is applied again when building the
 * RechargePhoneSubBean: the smaller of the user's points and the product's maximum deductible
 * points. Business type and game region/server are only stored by their setters and copied into
 * the request.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.recharge.bean.RechargeVideoCategoryBean;
import com.brivadex.qm.recharge.bean.RechargeVideoInfoBean;
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.window.impl.OnRechargeVideoConHandler;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 充值视频会员
 */
public class RechargeVideoConfirmWindow extends BaseWindow {
    /**
     * Order type copied into the request's buy-info entry; if setOrderBusinessType was never
     * called it is sent as null.
     */
    String mOrderBusinessType;
    /**
     * Optional; copied into the goods entry only when non-empty, as is chargeGameSrv.
     */
    String chargeGameRegion;
    String chargeGameSrv;

    @BindView(R.id.tv_win_recharge_video_title)
    TextView tvTitle;
    @BindView(R.id.etv_win_recharge_video_account)
    EditText etvAccount;
    @BindView(R.id.tv_win_recharge_account_title)
    TextView tvAccountTip;
    @BindView(R.id.tv_win_recharge_video_acount_type)
    TextView tvAccountType;
    @BindView(R.id.tv_win_recharge_video_face_price)
    TextView tvFacePrice;

    @BindView(R.id.tv_win_recharge_video_pingan_info)
    TextView tvPinAnDiscount;

    @BindView(R.id.chb_win_recharge_video)
    CheckBox chbPin;

    @BindView(R.id.tv_win_recharge_video_price)
    TextView tvNeedPrice;

    @BindView(R.id.tv_recharge_phone_confirn_slow_tip)
    TextView tvTipTitle;
    @BindView(R.id.tv_recharge_phone_infor)
    TextView tvTipInfo;
    @BindView(R.id.tv_recharge_phone_confirn_submit_order)
    TextView tvSubmit;

    OnRechargeVideoConHandler mHandler;
    RechargeVideoInfoBean mRechargeVideoInfoBean;

    /**
     * User's available points. It stays 0 until setPersonPinAnCount is called, and while it is 0
     * the displayed deduction is 0.
     */
    int mPersonPinAnCount = 0;


    public RechargeVideoConfirmWindow(Activity activity) {
        super(activity, R.layout.window_recharge_video_member_confirm);
        // Binding has to come first because initView touches chbPin, which stays null until
        // ButterKnife fills the annotated fields.
        ButterKnife.bind(this, parent);
        initView();
    }

    /**
     * 设置OrderBusinessType
     */
    public void setOrderBusinessType(String orderBusinessType) {
        this.mOrderBusinessType = orderBusinessType;
    }

    /**
     * 设置收款账户
     */
    public void setAccountNumber(String account) {
        // A preset account is locked against editing by removing focusability, and the label
        // switches to the receiving-account wording. An empty account leaves the field editable.
        if (!StringUtil.isEmpty(account) && etvAccount != null) {
            etvAccount.setText(account);
            etvAccount.setFocusable(false);
            etvAccount.setFocusableInTouchMode(false);
            tvAccountTip.setText(mContext.getString(R.string.payment_account_no_));//收款账号
        }
    }

    public void setPersonPinAnCount(int count) {
        mPersonPinAnCount = count;
        // Refreshes the deduction line and payable price for the new point balance; does nothing
        // until a product has been set.
        refreshView();
    }

    public void setOnRechargeVideoConClickListener(OnRechargeVideoConHandler handler) {
        this.mHandler = handler;
    }

    public void setChargeGame(String region, String srv) {
        chargeGameRegion = region;
        chargeGameSrv = srv;
    }


    private void initView() {
        chbPin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking changes only the payable price; the deduction line is
                // recomputed to the same text.
                setNeedPrice();
            }
        });

    }

    @OnClick({R.id.img_win_recharge_video_close, R.id.tv_recharge_phone_confirn_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_win_recharge_video_close:
                dismiss();
                break;
            case R.id.tv_recharge_phone_confirn_submit_order:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Without a product nothing happens; an empty account shows a toast and stops.
        if (mRechargeVideoInfoBean == null) return;
        String account = etvAccount.getText().toString();
        if (StringUtil.isEmpty(account)) {
            ToastHelper.showToast(mContext, mContext.getString(R.string.please_input_the_account));//请输入账号
            return;
        }
        int pinAnCount = 0;
        // Points used are min(user points, the product's maximum deductible points), or 0 when
        // unticked. For example, 500 available against a cap of 300 sends 300, and 200 available
        // sends 200.
        if (chbPin.isChecked()) {
            pinAnCount = DisplayPingAnInfoUtil.getDikouPinAndouCount(new BigDecimal(mRechargeVideoInfoBean.getMaxDeductionAmount()));
            if (mPersonPinAnCount <= pinAnCount) {
                pinAnCount = mPersonPinAnCount;
            }
        }
        RechargePhoneSubBean subBean = buildRechargeSubBean(mOrderBusinessType, pinAnCount, mRechargeVideoInfoBean.getId(), account);
        // The window closes only after a handler has received the request; with no handler it
        // stays open.
        if (mHandler != null) {
            mHandler.onSubmitClick(subBean);
            dismiss();
        }
    }

    @Override
    public void setData(Object obj) {
        // The cast throws ClassCastException for any other type.
        mRechargeVideoInfoBean = (RechargeVideoInfoBean) obj;
        refreshView();
    }


    private void refreshView() {
        if (mRechargeVideoInfoBean == null) return;
        RechargeVideoCategoryBean category2L = mRechargeVideoInfoBean.getCategoryTwo();
        if (category2L != null) {
            // getVideoTitle reduces the category name to a known platform name, or to an empty
            // string, before the suffix is appended.
            String name = getVideoTitle(category2L.getName());
            tvTitle.setText(name + mContext.getString(R.string.member_recharge));//会员充值
        }

        if (mRechargeVideoInfoBean.getCategoryThree() != null) {
            String categoryName = mRechargeVideoInfoBean.getCategoryThree().getName();
            if (!StringUtil.isEmpty(categoryName)) {
                tvAccountType.setText(mRechargeVideoInfoBean.getCategoryThree().getName());
                // Names containing the Tencent string get the QQ-number account label, and all
                // other names get the phone-number label. This can overwrite the label set by
                // setAccountNumber.
                if (categoryName.contains(mContext.getString(R.string.tencent))) {//腾讯
                    tvAccountTip.setText(mContext.getString(R.string.member_account_qq_));//会员账号(qq号)
                } else {
                    tvAccountTip.setText(mContext.getString(R.string.member_account_phone_));//会员账号(手机号)
                }
            }
        }

        tvFacePrice.setText(NumberUtil.removeDouble0(mRechargeVideoInfoBean.getFacePrice()));
        setNeedPrice();
    }


    /**
     * The displayed deduction uses the smaller of the user's points and the product's maximum, so
     * 500 points against a cap of 300 shows 300 points and the amount for 300. While the box is
     * ticked the payable price is the original price minus that amount; otherwise it is the
     * original price.
     */
    private void setNeedPrice() {
        if (mRechargeVideoInfoBean == null) {
            tvPinAnDiscount.setText(mContext.getString(R.string.used_pinandou_can_youhui, "0", "0"));
            tvNeedPrice.setText("0");
            return;
        }
        int currentDiKouPinAnCount = DisplayPingAnInfoUtil.getDikouPinAndouCount(new BigDecimal(mRechargeVideoInfoBean.getMaxDeductionAmount()));//根据商品最大抵扣金额，获取最大的扣点安豆数
        String pinAnMu;
        double amouunt;
        if (mPersonPinAnCount > currentDiKouPinAnCount) {
            amouunt = DisplayPingAnInfoUtil.dikouAmount(currentDiKouPinAnCount);
            pinAnMu = mContext.getString(R.string.used_pinandou_can_youhui, String.valueOf(currentDiKouPinAnCount), NumberUtil.removeDouble0(amouunt));
        } else {
            amouunt = DisplayPingAnInfoUtil.dikouAmount(mPersonPinAnCount);
            pinAnMu = mContext.getString(R.string.used_pinandou_can_youhui, String.valueOf(mPersonPinAnCount), NumberUtil.removeDouble0(amouunt));
        }
        tvPinAnDiscount.setText(pinAnMu);
        if (chbPin.isChecked()) {
            // Plain double subtraction; removeDouble0 only formats the result.
            double needPrice = mRechargeVideoInfoBean.getOriginalPrice() - amouunt;
            tvNeedPrice.setText(NumberUtil.removeDouble0(needPrice));
        } else {
            tvNeedPrice.setText(NumberUtil.removeDouble0(mRechargeVideoInfoBean.getOriginalPrice()));
        }

    }


    /**
     * Builds a request with one buy-info entry holding one goods entry. Points and business type
     * go on the buy-info level, while product id, account and the optional game region/server go
     * on the goods level.
     */
    private RechargePhoneSubBean buildRechargeSubBean(String orderBusinessType, int pinAnNumbers, String productId, String account) {
        RechargePhoneSubBean bean = new RechargePhoneSubBean();
        ArrayList<RechargePhoneSubBean.BuyInfoSetBean> buyInfoSet = new ArrayList<>();

        RechargePhoneSubBean.BuyInfoSetBean buyInfoSetBean = new RechargePhoneSubBean.BuyInfoSetBean();
        buyInfoSetBean.setPingAnNumber(pinAnNumbers);
        buyInfoSetBean.setOrderBusinessType(orderBusinessType);

        ArrayList<RechargePhoneSubBean.GoodsSetBean> goodsSetBeans = new ArrayList<>();
        RechargePhoneSubBean.GoodsSetBean goodsSetBean = new RechargePhoneSubBean.GoodsSetBean();
        goodsSetBean.setProductId(productId);
        goodsSetBean.setChargeAccount(account);
        if (!StringUtil.isEmpty(chargeGameRegion)) {
            goodsSetBean.setChargeGameRegion(chargeGameRegion);
        }
        if (!StringUtil.isEmpty(chargeGameSrv)) {
            goodsSetBean.setChargeGameSrv(chargeGameSrv);
        }

        goodsSetBeans.add(goodsSetBean);

        buyInfoSetBean.setGoodsSet(goodsSetBeans);
        buyInfoSet.add(buyInfoSetBean);

        bean.setBuyInfoSet(buyInfoSet);
        return bean;
    }


    /**
     * 获取会员充值类型
     */
    private String getVideoTitle(String str) {
        // First match wins in the order listed, so a name containing two platform strings yields
        // the earlier one.
        if (StringUtil.isEmpty(str)) return "";
        if (str.contains(mContext.getString(R.string.aiqiyi))) {
            return mContext.getString(R.string.aiqiyi);
        } else if (str.contains(mContext.getString(R.string.tencent))) {
            return mContext.getString(R.string.tencent);
        } else if (str.contains(mContext.getString(R.string.youku))) {
            return mContext.getString(R.string.youku);
        } else if (str.contains(mContext.getString(R.string.mango))) {
            return mContext.getString(R.string.mango);
        } else {
            return "";
        }

    }
}
