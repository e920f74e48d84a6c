/*
 * Runs a merchant payment screen where the user types a total amount, may add a non-discount
 * amount, and may tick a box to apply a PingAn bean deduction. Every edit or toggle funnels into
 * inputMoneyAndCheckPingAndou, which recomputes the payable total, the deduction labels and the
 * pay button text. Merchant data arrives asynchronously: LoadMerchantPaysPresenter calls
 * loadMerchantPaysInfo, which stores mMerchantPaysBean and runs refreshInfo. Until then the bean
 * is null and is passed as null to DisplayPingAnInfoUtil. The pay button sends an order through
 * the same presenter, and payMerchantPerOrder then opens PayOrderActivity and finishes this
 * screen.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.booking.bean.PayMerchantPerBean;
import com.brivadex.qm.booking.model.entitystr.MerchantPaysStrBean;
import com.brivadex.qm.booking.model.entitystr.PayMerchantPerStrBean;
import com.brivadex.qm.booking.presenter.LoadMerchantPaysPresenter;
import com.brivadex.qm.booking.util.BuildPayScanMerchantBean;
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.booking.view.PayMerchantScanView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.Logs;
import com.brivadex.qm.util.MyDoubleUtil;
import com.brivadex.qm.window.dialog.InputMarketDialog;

import java.math.BigDecimal;

public class MerchantPaysActivity extends BaseActivity implements LoadMerchantPaysInfoView,PayMerchantScanView {
    @BindView(R.id.tv_merchant_pays_name)
    TextView tvMerchantName;
    @BindView(R.id.etv_merchant_pays_payamount)
    EditText etvInputAmount;
    @BindView(R.id.chb_merchant_pays_select_dikou)
    CheckBox chbSelectDikou;
    @BindView(R.id.tv_merchant_pays_select_dikou)
    TextView tvDikouInfo;
    @BindView(R.id.tv_merchant_pays_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_merchant_pays_max_pad)
    TextView tvMaxUsable;
    @BindView(R.id.tv_merchant_pays_user_pad)
    TextView tvHadCount;
    @BindView(R.id.tv_merchant_pays_rate)
    TextView tvMerchantRate;
    @BindView(R.id.tv_pingan_money_count)
    TextView tvPingAnToMoenyCount;
    @BindView(R.id.layout_merchant_pays_dikou_info)
    LinearLayout layoutDikouInfo;
    @BindView(R.id.img_merchant_pays_arrow)
    ImageView imgArrow;
    @BindView(R.id.btn_merchant_pays_sure_pay)
    TextView tvSurePay;
    @BindView(R.id.etv_merchant_pays_remark)
    EditText etvRemark;
    @BindView(R.id.tv_merchant_pays_market_add)
    TextView tvAddRemark;
    @BindView(R.id.tv_merchant_pays_remarks_con)
    TextView tvRemarks;//已经添加的备注
    //无优惠金额
    @BindView(R.id.layout_merchant_pays_no_discount)
    LinearLayout layoutNoDiscount;
    @BindView(R.id.chb_merchant_pays_select_nodiscount1)
    CheckBox chbNoDiscount1;
    @BindView(R.id.chb_merchant_pays_select_nodiscount2)
    CheckBox chbNoDiscount2;
    @BindView(R.id.etv_merchant_pays_nodiscount_money)
    EditText etvNoDiscountAmount;//非优惠金额

     /**
      * Null until loadMerchantPaysInfo gets a successful response; the deduction toggle,
      * refreshInfo and the recalculation all check it before reading merchant rules.
      */
     MerchantPaysBean mMerchantPaysBean;//商家点放信息
     /**
      * Taken from preferences in initView, with a fallback to ConfigInfo, and overwritten by the
      * merchant's own scale in refreshInfo.
      */
     int Rate_PingAnDou;//默认比例10
     String mMerchantId;
     LoadMerchantPaysPresenter mPresenter;
     /**
      * Latest bean count from DisplayPingAnInfoUtil, rewritten on every recalculation; the pay
      * click sends it only while chbSelectDikou is checked.
      */
     int mCanDikouPingAndNumber;
     /**
      * Created on the first remark tap and reused afterwards; its listener is set again on each
      * show.
      */
     InputMarketDialog inputMarketDialog;

    @Override
    public int contentViewId() {
        return R.layout.activity_merchant_pays;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.merchant_pays));
        if (getIntent().hasExtra("MerchantId")){
            mMerchantId=getIntent().getStringExtra("MerchantId");
        }
        if (getIntent().hasExtra("MerchantName")){
            String mMerchantName=getIntent().getStringExtra("MerchantName");
            if (!StringUtil.isEmpty(mMerchantName))
                tvMerchantName.setText(mMerchantName);
        }
        // A stored rate of zero or below is treated as unset, and the ConfigInfo default is used
        // instead.
        Rate_PingAnDou= PreferenceConfig.getPinganExchange();
        if (Rate_PingAnDou<=0)
            Rate_PingAnDou=ConfigInfo.Rate_PingAnDou;
        // The activity passes itself as both callback views, so load results arrive in
        // loadMerchantPaysInfo and order results in payMerchantPerOrder.
        mPresenter=new LoadMerchantPaysPresenter(this,this);
        //开关监听
        chbSelectDikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a loaded bean that forbids deduction forces the box back off; while the
                // bean is still null, toggling is allowed and only triggers a recalculation.
                if (mMerchantPaysBean!=null&&!mMerchantPaysBean.isCanUsedPingAnd()){//不可以使用平安豆抵扣
                    chbSelectDikou.setChecked(false);
                    ToastUtil.showToast(mContext,getString(R.string.cannot_used_pinandou_dikou));
                }else {
                    inputMoneyAndCheckPingAndou();
                }
            }
        });
        //输入金额
        etvInputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change to the total recalculates, so the labels follow every keystroke.
                inputMoneyAndCheckPingAndou();
            }
        });
        // Changes to the non-discount amount also recalculate, including the clearing done when
        // chbNoDiscount2 is unticked.
        etvNoDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //非优惠金额输入设置
                inputMoneyAndCheckPingAndou();
            }
        });
        // These placeholder labels show zero beans and a 20% rate until refreshInfo replaces both
        // with merchant values.
        tvDikouInfo.setText(getString(R.string.used_pinandou_can_youhui,0,0));//抵扣豆子描述默认
        tvMerchantRate.setText(getString(R.string.the_max_rate_of_deduction_of_pinandou,"20%"));//商家最大抵扣比例默认
        initCheckDiscount();
        tvPingAnToMoenyCount.setText(Rate_PingAnDou+getString(R.string.the_rate_of_pinandou));//平安豆兑金额比例描述
        // Without a merchant id nothing is loaded, mMerchantPaysBean stays null, and the deduction
        // block in the recalculation never changes the total.
        if (!StringUtil.isEmpty(mMerchantId)){
            mPresenter.loadMerchantPays(mMerchantId);//加载商家点房信息
        }
        //默认弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInput(etvInputAmount);
            }
        }, 300);
    }
    /**
     * Two checkboxes act as one switch: chbNoDiscount1 is the off state and chbNoDiscount2 is the
     * on state. Ticking the first swaps them and shows the non-discount input. Unticking the
     * second swaps them back and clears the input.
     */
    private void initCheckDiscount() {
        //非优惠金额开关切换
        chbNoDiscount1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    chbNoDiscount1.setVisibility(View.GONE);
                    chbNoDiscount2.setVisibility(View.VISIBLE);
                    // Checking chbNoDiscount2 here fires its listener with true, which it ignores,
                    // so the two listeners do not loop.
                    chbNoDiscount2.setChecked(true);
                    layoutNoDiscount.setVisibility(View.VISIBLE);
                }
            }
        });
        chbNoDiscount2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b){
                    chbNoDiscount1.setVisibility(View.VISIBLE);
                    chbNoDiscount2.setVisibility(View.GONE);
                    // Resetting chbNoDiscount1 to unchecked lets the next tap on it fire a true
                    // change again.
                    chbNoDiscount1.setChecked(false);
                    layoutNoDiscount.setVisibility(View.GONE);
                    // Clearing the text fires the non-discount watcher, so the total is recomputed
                    // without the old amount.
                    etvNoDiscountAmount.setText("");

                }
            }
        });
    }
    /**
     * Returns the total minus the non-discount amount, treating empty text or a lone "." as 0. For
     * example, "100" and "30" give 70, and "20" and "50" give -30. It also sets the non-discount
     * font size and enables or greys out the pay button.
     */
    private BigDecimal getrealyDiscountAmount() {
        String moenyS=etvInputAmount.getText().toString();
        String reduceMoenyS=etvNoDiscountAmount.getText().toString();
        if (StringUtil.isEmpty(moenyS) || ".".equals(moenyS)) {
            moenyS = "0";
        }
        // 24 is used for typed text; the empty case below drops to 15.
        etvNoDiscountAmount.setTextSize(24);
        if (StringUtil.isEmpty(reduceMoenyS) || ".".equals(reduceMoenyS)) {
            etvNoDiscountAmount.setTextSize(15);
            reduceMoenyS = "0";
        }
        BigDecimal moeny=new BigDecimal(moenyS);//支付总金额
        BigDecimal reduceMoeny=new BigDecimal(reduceMoenyS);//减免金额
        //减免金额，不能大于支付金额,禁用支付
        if (moeny.compareTo(reduceMoeny)<0){
            tvSurePay.setClickable(false);
            tvSurePay.setTextColor(getResources().getColor(R.color.gray_a3));
            tvSurePay.setBackgroundResource(R.drawable.bg_radius_yellow_bg_5);
        }else {
            tvSurePay.setClickable(true);
            tvSurePay.setTextColor(getResources().getColor(R.color.black_07090d));
            tvSurePay.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue_5);
        }
        Logs.i("qm","---------减去了的金额为：totalMoeny="+moeny+"   reduceMoney="+reduceMoeny + "   - "+ moeny.subtract(reduceMoeny));
        return moeny.subtract(reduceMoeny);
    }

    /**
     * 输入金额并且要开启抵扣平安豆是的监听
     */
    private void inputMoneyAndCheckPingAndou(){
        // Example with the box checked: a total of 100 and a non-discount amount of 30 give a base
        // of 70, from which the util's dikouAmount is subtracted, and the 30 is added back
        // afterwards. With 20 and 50, the base falls back to the raw "20" and the 50 is not added.
        String moenyS=etvInputAmount.getText().toString();
        // Large font for typed text, small font while the field is empty or holds only ".".
        etvInputAmount.setTextSize(24);
        if (StringUtil.isEmpty(moenyS) || ".".equals(moenyS)) {
            etvInputAmount.setTextSize(15);
        }
        BigDecimal needPayTotalMoney=new BigDecimal(0);//需要支付的金额：计算合计
        BigDecimal realyDisCountMoney=getrealyDiscountAmount();//真正抵扣消费的金额
        Logs.i("qm","-------22--减去了的金额为："+ realyDisCountMoney);
        String reallyCanDiCountMoney;//真正使用到的金额，这个金额是减过了非优惠金额后
        // A negative result means the non-discount amount is larger than the total.
        if (realyDisCountMoney.doubleValue()<0){//非优惠金额已大于支付金额
            // The raw text is used here, so an empty total makes the BigDecimal parse below throw.
            // For example, an empty total with 5 non-discount gives -5, and the catch leaves the
            // base at 0.
            reallyCanDiCountMoney=etvInputAmount.getText().toString();//支付小于非优惠的时候，直接用输入金额计算
        }else//正常使用时，用支付金额减去非优惠金额计算
        {
            reallyCanDiCountMoney=realyDisCountMoney.toString();
        }
        Logs.i("qm","---------真正可以抵扣的金额为："+reallyCanDiCountMoney);
        try {
            //当前需要支付的金额：（真正可以抵扣的金额(已减去了非优惠金额)）
            needPayTotalMoney = MyDoubleUtil.formatDouble(new BigDecimal(reallyCanDiCountMoney));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both the count and the amount are computed from the base before any deduction is
        // subtracted.
        mCanDikouPingAndNumber = DisplayPingAnInfoUtil.getDikouPinAndouCount(mMerchantPaysBean, needPayTotalMoney);
        //描述
        BigDecimal dikouAmount = DisplayPingAnInfoUtil.getDikouAmount(mMerchantPaysBean, needPayTotalMoney);
        boolean isOnCheck=chbSelectDikou.isChecked();//是否选中抵扣
        // With the box unchecked, or no usable bean, the total is not reduced, and tvMaxUsable and
        // tvDikouInfo keep whatever they last showed.
        if (mMerchantPaysBean!=null&&mMerchantPaysBean.isCanUsedPingAnd()){//可以使用平安豆：
            if (isOnCheck) {
                tvMaxUsable.setText(String.valueOf(mCanDikouPingAndNumber));
                needPayTotalMoney = needPayTotalMoney.subtract(dikouAmount);
                tvDikouInfo.setText(getString(R.string.used_pinandou_can_youhui, mCanDikouPingAndNumber, dikouAmount));
            }
        }
        Logs.i("qm","---------needPaysMoney："+needPayTotalMoney+"   "+realyDisCountMoney.doubleValue());

        String nodiscountMoneyS=etvNoDiscountAmount.getText().toString();
        // Adds the non-discount amount back only when it does not exceed the total, matching the
        // fallback branch above.
        if (!StringUtil.isEmpty(nodiscountMoneyS)&&!".".equals(nodiscountMoneyS)&&realyDisCountMoney.doubleValue()>=0){//有非优惠金额,负数时不追加
            needPayTotalMoney=needPayTotalMoney.add(new BigDecimal(nodiscountMoneyS));
        }
        tvNeedPay.setText(String.valueOf(MyDoubleUtil.formatDouble(needPayTotalMoney)));
        //当金额为负数的时候不追加金额
        if (needPayTotalMoney.compareTo(new BigDecimal(0))>=0){//非负时才设置
            tvSurePay.setText(getString(R.string.sure_to_pays)+  MyDoubleUtil.formatDouble(needPayTotalMoney) + getString(R.string.yuan));
        }else {//负数的时候：恢复原态
            tvSurePay.setText(getString(R.string.sure_to_pays));
        }
    }


    /**
     * Tracks whether layoutDikouInfo is expanded; it starts true, so the first tap collapses it.
     */
    boolean isDisplay=true;
    @OnClick({R.id.img_merchant_pays_arrow,R.id.tv_merchant_pays_select_dikou,R.id.tv_merchant_pays_market_add,R.id.btn_merchant_pays_sure_pay})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_merchant_pays_arrow:
            case R.id.tv_merchant_pays_select_dikou://打开或关闭抵扣条
                // The arrow and the deduction text share one toggle that flips the arrow icon and
                // the layout visibility.
                isDisplay=!isDisplay;
                if (isDisplay){
                    imgArrow.setImageResource(R.mipmap.arrow_gray_down_little);
                    layoutDikouInfo.setVisibility(View.VISIBLE);
                }else {
                    imgArrow.setImageResource(R.mipmap.arrow_gray_top_little);
                    layoutDikouInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_merchant_pays_sure_pay://确定支付
                //商家子登录账号不支持下单
                if(DemoCache.isBusinessMenber()){
                    ToastUtil.showToast(mContext, getString(R.string.business_account_cannot_pay));
                    return;
                }
                String moneyS=etvInputAmount.getText().toString();
                if (StringUtil.isEmpty(moneyS) || ".".equals(moneyS)) {
                    moneyS = "0";
                }
                String remark = tvRemarks.getText().toString();
                // Stays 0 if parsing fails, so the positive-amount check below rejects the tap.
                double payMoney=0;
                try {
                    payMoney=MyDoubleUtil.formatDouble(new BigDecimal(moneyS)).doubleValue();//支付总金额
                }catch (Exception e){
                    e.printStackTrace();
                }

                if(payMoney <= 0){
                    ToastUtil.showToast(mContext, getString(R.string.input_pay_money_mush_ore));
                    return;
                }
                if (!StringUtil.isEmpty(moneyS)){
                    // The amount sent is parsed from the raw text, not from the formatDouble
                    // result used for the check above.
                    double amount=Double.parseDouble(moneyS);
                    int mPingAnDouCount=0;//是否使用抵扣
                    if (chbSelectDikou.isChecked()){
                        // The count comes from the last recalculation, which ran on the latest
                        // edit or toggle.
                        mPingAnDouCount=mCanDikouPingAndNumber;
                    }
                    mPresenter.payMerchantScan(BuildPayScanMerchantBean.buildPayScanMerchant(mMerchantId,amount,mMerchantId,mPingAnDouCount,remark));
                }
                break;
            case R.id.tv_merchant_pays_market_add:
                showInputMarketDialog();
                break;
        }
    }
    /**
     * Fills the labels right after the merchant info loads, then lets inputMoneyAndCheckPingAndou
     * recalculate for any amount already typed.
     */
    private void refreshInfo() {
        // A failed or empty load leaves the placeholder labels from initView in place.
        if (mMerchantPaysBean==null)
            return;
        tvHadCount.setText(String.valueOf(mMerchantPaysBean.getPingAnNumber()));
        if (!StringUtil.isEmpty(mMerchantPaysBean.getName())){
            tvMerchantName.setText(mMerchantPaysBean.getName());
        }
        Rate_PingAnDou=mMerchantPaysBean.getPingAnScale();//平安兑换金额比例
        if (!mMerchantPaysBean.isCanUsedPingAnd()){//不可用，设置不选中
            // Clearing the box here fires its listener, which also recalculates.
            chbSelectDikou.setChecked(false);
        }
        // Count and amount are computed for a zero base here; the call to
        // inputMoneyAndCheckPingAndou at the end redoes them for the typed amount.
        mCanDikouPingAndNumber = DisplayPingAnInfoUtil.getDikouPinAndouCount(mMerchantPaysBean, new BigDecimal(0));
        tvMaxUsable.setText(String.valueOf(mCanDikouPingAndNumber));
        // The deduction is scaled by 100 into a percentage, so 0.2 becomes "20%", the same as the
        // default label.
        BigDecimal bigDecimal = new BigDecimal((mMerchantPaysBean.getPingAnDeduction().doubleValue() * 100 ));
        String maxRate = MyDoubleUtil.formatDouble(bigDecimal)+"%";//商家最大抵扣比例
        //显示商家最大抵扣比例
        tvMerchantRate.setText(getString(R.string.the_max_rate_of_deduction_of_pinandou,maxRate));
        //抵扣豆子描述
        BigDecimal dikouAmount = DisplayPingAnInfoUtil.getDikouAmount(mMerchantPaysBean, new BigDecimal(0));
        tvDikouInfo.setText(getString(R.string.used_pinandou_can_youhui,mCanDikouPingAndNumber,dikouAmount));
        inputMoneyAndCheckPingAndou();
    }
    @Override
    public void loadMerchantPaysInfo(MerchantPaysStrBean strBean) {
        // Only a successful response replaces the bean; otherwise the current bean and labels stay
        // as they are.
        if (strBean.isSuccess(this)){
            mMerchantPaysBean=strBean.getData();
            refreshInfo();
        }
    }

    @Override
    public void payMerchantPerOrder(PayMerchantPerStrBean strBean) {
        if (strBean.isSuccess(this)){
            PayMerchantPerBean payMerchantPerBeans=strBean.getData();
            //跳转支付
            if (payMerchantPerBeans != null) {
                Intent intent = new Intent(mContext, PayOrderActivity.class);
                intent.putExtra("UserOrderId",payMerchantPerBeans.getOrderId());
                intent.putExtra("OrderInfoTitle",payMerchantPerBeans.getTitle());
                intent.putExtra("CoupSume",true);//点房类型
                intent.putExtra("PayStyle","6");//点房支付方式
                intent.putExtra("MerchantId",mMerchantId);//商家id
                startActivity(intent);
                // Finishing means going back from the payment screen does not return here.
                finish();
            }
        }
    }
    //显示备注输入框
    private void showInputMarketDialog() {
        if (null == inputMarketDialog) {
            inputMarketDialog = new InputMarketDialog(mContext);
        }
        // Empty input resets the remark to the add prompt and hides tvRemarks, so the pay click
        // then sends an empty remark.
        inputMarketDialog.setOnEditDialogListener(new InputMarketDialog.OnInputMarketDialogHandler() {
            @Override
            public void onSureClick(InputMarketDialog dialog, String content) {
                if (!StringUtil.isEmpty(content)) {
                    tvRemarks.setText(content);
                    tvRemarks.setVisibility(View.VISIBLE);
                    tvAddRemark.setText(getString(R.string.change));
                } else {
                    tvAddRemark.setText(getString(R.string.add_merchant_pay_remark));
                    tvRemarks.setText("");
                    tvRemarks.setVisibility(View.GONE);
                }

            }
        });

        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            inputMarketDialog.show();
            inputMarketDialog.requestFocus();
        }
    }
}
