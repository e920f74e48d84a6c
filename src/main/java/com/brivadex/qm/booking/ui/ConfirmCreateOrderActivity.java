/*
 * Shows a booking summary for the schedule entries chosen on an earlier screen, works out the
 * total and the amount to pay, and submits the order. initView reads the shop, the selected
 * entries, the day and the category from the intent. initData then fills up to four entry rows and
 * computes the totals, and the presenter is asked for the merchant's payment options. When
 * loadMerchantPaysInfo receives those options, the totals are recomputed, which decides whether
 * the deduction checkbox appears; toggling the checkbox recomputes them again. The confirm button
 * submits the entries, the deduction count and the shop id, and confirmOrder then opens either
 * payment or the order list and closes this screen.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.presenter.ConfirmSceneSchdulePresenter;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.bean.SceneSchedueBean;
import com.brivadex.qm.booking.model.entitystr.MerchantPaysStrBean;
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.booking.view.ConfirmSceneSchduleView;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.my.ui.MyOrderActivity;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.util.ViewUtil;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmCreateOrderActivity extends BaseActivity implements ConfirmSceneSchduleView
                , LoadMerchantPaysInfoView {
    /**
     * Entries from the intent; if absent it stays null, so no rows appear and the totals show
     * 0.00.
     */
    List<SceneSchedueBean.VenueScheduleBean> selectedList;
    @BindView(R.id.tv_confirm_order_name)
    TextView tvSceneName;
    @BindView(R.id.tv_confirm_order_day)
    TextView tvDay;
    @BindView(R.id.tv_confirm_order_pro)
    TextView tvProStyle;
    @BindView(R.id.layout_confirm_order_scene_1)
    LinearLayout layoutScene1;
    @BindView(R.id.layout_confirm_order_scene_2)
    LinearLayout layoutScene2;
    @BindView(R.id.layout_confirm_order_scene_3)
    LinearLayout layoutScene3;
    @BindView(R.id.layout_confirm_order_scene_4)
    LinearLayout layoutScene4;

    @BindView(R.id.tv_confirm_order_scene_count)
    TextView tvSceneCount;
    @BindView(R.id.tv_confirm_order_scene_1)
    TextView tvSceneCon1;
    @BindView(R.id.tv_confirm_order_scene_2)
    TextView tvSceneCon2;
    @BindView(R.id.tv_confirm_order_scene_3)
    TextView tvSceneCon3;
    @BindView(R.id.tv_confirm_order_scene_4)
    TextView tvSceneCon4;
    @BindView(R.id.tv_confirm_order_scene_money_1)
    TextView tvSceneMoney1;
    @BindView(R.id.tv_confirm_order_scene_money_2)
    TextView tvSceneMoney2;
    @BindView(R.id.tv_confirm_order_scene_money_3)
    TextView tvSceneMoney3;
    @BindView(R.id.tv_confirm_order_scene_money_4)
    TextView tvSceneMoney4;
    @BindView(R.id.tv_confirm_order_scene_total)
    TextView tvTotalMoney;
    @BindView(R.id.chb_confir_order_select_dikou)
    CheckBox chbPingAndou;
    @BindView(R.id.tv_confirm_order_scene_pay_money)
    TextView tvPayMoney;
    /**
     * Shop from the intent; while null, no name is shown, merchant options are not requested and
     * the confirm button does nothing.
     */
    BusiShopDataBean shopDataBean;
    @BindView(R.id.tv_confirm_order_scene_phone)
    TextView tvPhone;

    //商家支持的支付方式
    MerchantPaysBean mMerchantPaysBean;
    /**
     * Count sent with the order; only setTotalMoney changes it, and only when the merchant options
     * allow the deduction.
     */
    int mPingAnDouCount;//获取可以扣费的平安豆
    ConfirmSceneSchdulePresenter mPresenter;
    @Override
    public int contentViewId() {
        return R.layout.activity_confirm_create_order;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.confirm_order));
        // The activity is passed for both view roles, so the presenter's results come back through
        // this class's callbacks.
        mPresenter = new ConfirmSceneSchdulePresenter(this, this);
        Intent intent = getIntent();
        if (intent.hasExtra("BusiShopData")) {
            shopDataBean = (BusiShopDataBean) intent.getSerializableExtra
                    ("BusiShopData");
        }
        if (intent.hasExtra("SelectVenueScheduleData")) {
            selectedList = (List<SceneSchedueBean.VenueScheduleBean>) intent.getSerializableExtra
                    ("SelectVenueScheduleData");
        }
        if (intent.hasExtra("CurrentDay")) {
            String currentDay = intent.getStringExtra("CurrentDay");
            tvDay.setText(currentDay);
        }
        if (intent.hasExtra("CurrentCategory")) {
            String currentCategory = intent.getStringExtra("CurrentCategory");
            tvProStyle.setText(currentCategory);
        }
        // Each toggle recomputes the amounts and sets mPingAnDouCount, so the count sent on
        // confirm follows the checkbox.
        chbPingAndou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTotalMoney(isChecked);
            }
        });
        // Must run after the extras are read, since initData and setTotalMoney use shopDataBean
        // and selectedList.
        initData();
        if (shopDataBean != null) {
            mPresenter.loadMerchantPays(shopDataBean.getId());
        }
    }

    private void initData() {
        if(shopDataBean!=null){
            tvSceneName.setText(shopDataBean.getName());

        }
        // Only four rows exist; a fifth or later entry still counts in the size text and in the
        // total but gets no row.
        if (selectedList != null && !selectedList.isEmpty()) {
            int size = selectedList.size();
            if (size > 0) {
                setSceneInfo(selectedList.get(0), layoutScene1, tvSceneCon1, tvSceneMoney1);
            }
            if (size > 1) {
                setSceneInfo(selectedList.get(1), layoutScene2, tvSceneCon2, tvSceneMoney2);
            }
            if (size > 2) {
                setSceneInfo(selectedList.get(2), layoutScene3, tvSceneCon3, tvSceneMoney3);
            }
            if (size > 3) {
                setSceneInfo(selectedList.get(3), layoutScene4, tvSceneCon4, tvSceneMoney4);
            }
            tvSceneCount.setText(size+getString(R.string.chang));
            setTotalMoney(chbPingAndou.isChecked());
        }
        tvPhone.setText(ViewUtil.setPhoneTxt(DemoCache.getUserPhone()));
    }

    /**
     * 计算并显示总金额、平安豆抵扣和实付金额
     * @param isChecked 是否选择平安豆抵扣
     */
    private void setTotalMoney(boolean isChecked) {
        // Total is the BigDecimal sum of every entry's price; for example 30.00 and 45.50 give
        // 75.50, printed with two decimals after the money_tag prefix.
        int size = selectedList==null?0:selectedList.size();
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < size; i++) {
            bigDecimal = bigDecimal.add(selectedList.get(i).getPrice());
        }
        tvTotalMoney.setText(getString(R.string.money_tag)+String.format("%.2f",bigDecimal));
        // Without merchant options, or when they disallow the deduction, the checkbox is hidden
        // and mPingAnDouCount keeps its earlier value.
        if(mMerchantPaysBean != null && mMerchantPaysBean.isCanUsedPingAnd()){
            //当前可以抵扣的金额
            BigDecimal bigDecimalDiKou = DisplayPingAnInfoUtil.getDikouAmount(mMerchantPaysBean,bigDecimal);
            //当前可以抵扣平安豆的个数
            int canDikouPingAnDouCount = DisplayPingAnInfoUtil.getDikouPinAndouCount
                    (mMerchantPaysBean,bigDecimal);
            // Example: a 75.50 total with a deductible amount of 10.00 shows 65.50 to pay when
            // checked and 75.50 when not.
            if(isChecked){
                //已选择抵扣平安豆
                mPingAnDouCount = canDikouPingAnDouCount;
                //支付的时候实际需要扣除的额度
                bigDecimal = bigDecimal.subtract(bigDecimalDiKou);
            }else{
                //未选择平安豆抵扣
                mPingAnDouCount = 0;
            }
            //未使用平安豆前，提示信息
            chbPingAndou.setText(mContext.getString(R.string.used_pinandou_can_youhui,canDikouPingAnDouCount,
                    TxtUtil.replacePrice(String.format("%.2f",bigDecimalDiKou))));
            // The label always states the possible count and amount; the box is hidden when the
            // count is zero, but its checked state is not reset.
            if(canDikouPingAnDouCount >0){
                chbPingAndou.setVisibility(View.VISIBLE);
            }else{
                chbPingAndou.setVisibility(View.GONE);
            }
        }else{
            chbPingAndou.setVisibility(View.GONE);
        }
        tvPayMoney.setText(getString(R.string.money_tag)+String.format("%.2f",bigDecimal));
    }

    private void setSceneInfo(SceneSchedueBean.VenueScheduleBean schedueBean
            , LinearLayout layoutScene1, TextView tvSceneCon1, TextView tvSceneMoney1) {
        // Null entries are skipped, and their row keeps the visibility set by the layout.
        if (schedueBean != null) {
            layoutScene1.setVisibility(View.VISIBLE);
            tvSceneCon1.setText(schedueBean.getName());
            // The price is appended as plain BigDecimal text, so its scale decides the decimals
            // shown, unlike the two-decimal totals.
            tvSceneMoney1.setText(getString(R.string.money_tag) + schedueBean.getPrice());
        }
    }

    @OnClick({R.id.btn_confirm_create_order, R.id.img_confirm_order_clear_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_create_order:
                if (shopDataBean == null) {
                    break;
                }
                // Sends the full selected list, including entries beyond the fourth row.
                mPresenter.ConfirmSceneSchdule(selectedList, mPingAnDouCount, shopDataBean.getId());
                break;
            case R.id.img_confirm_order_clear_phone:
                tvPhone.setText("");
                break;
        }
    }

    @Override
    public void onError() {
        super.onError();
    }

    /**
     * 加载支持的支付方式
     * @param loginStrBean
     */
    @Override
    public void loadMerchantPaysInfo(MerchantPaysStrBean loginStrBean) {
        // Only a successful response is stored; recomputing then shows or hides the deduction
        // checkbox according to the merchant's rules.
        if(loginStrBean.isSuccess(this)){
            //请求成功
            mMerchantPaysBean = loginStrBean.getData();
            setTotalMoney(chbPingAndou.isChecked());
        }
    }

    /**
     * 确认订单,生成订单
     * @param beanStr
     */
    @Override
    public void confirmOrder(PayOrderStrBean beanStr) {
        // A null or failed response leaves the screen open.
        if(beanStr != null && beanStr.isSuccess(mContext)){
            PayOrderStrBean.PayOrderResultBean bean = beanStr.getData();
            // A null result is treated like an order that needs no payment and opens the order
            // list.
            if(bean != null && bean.isNeedPay()){
                //需要支付
                Intent intent = new Intent(mContext,PayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("OrderPayBean",bean);
                intent.putExtras(bundle);
                // PayOrderActivity receives the result bean and a pay style of "1"; MerchantId is
                // added only when the merchant options carry a non-empty id.
                intent.putExtra("PayStyle","1");
                if(mMerchantPaysBean != null && !StringUtil.isEmpty(mMerchantPaysBean.getId())){
                    intent.putExtra("MerchantId",mMerchantPaysBean.getId());
                }
                startActivity(intent);
            }else{
                //已经支付了
                Intent intent = new Intent(mContext,MyOrderActivity.class);
                startActivity(intent);
            }
            // Closing after either branch keeps Back from returning to an order that was already
            // confirmed.
            finish();
        }
    }
}
