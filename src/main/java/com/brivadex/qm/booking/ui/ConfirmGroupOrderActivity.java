/*
 * Shows a group-buy product passed in the launching intent and lets the user change the quantity,
 * optionally deduct part of the price through a checkbox, and submit an order. initView reads the
 * extras, fills the views and asks the presenter for merchant pay info; loadMerchantPaysInfo
 * stores it and recomputes the deduction label and the totals. The quantity lives only as
 * tvCount's text and is reparsed on each use. mMerchantPaysBean decides whether the checkbox may
 * stay checked. After a successful submit, the result opens either payment or the order list and
 * finishes this screen.
 */
package com.brivadex.qm.booking.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.bean.PicBean;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;
import com.brivadex.qm.booking.model.entity.SubmitShopOrderBean;
import com.brivadex.qm.booking.model.entitystr.MerchantPaysStrBean;
import com.brivadex.qm.booking.presenter.ConfirmGroupOrderPresenter;
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.booking.view.SubmitShopOrderView;
import com.brivadex.qm.my.ui.MyOrderActivity;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.util.TxtUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单--团购
 */
public class ConfirmGroupOrderActivity extends BaseActivity implements LoadMerchantPaysInfoView,
    SubmitShopOrderView {

  @BindView(R.id.img_confirm_group_icon)
  RoundedImageView imgIcon;
  @BindView(R.id.tv_confirm_group_name)
  TextView       tvName;
  @BindView(R.id.tv_confirm_group_intro)
  TextView       tvIntro;
  @BindView(R.id.etv_confirm_group_phone)
  EditText       etvPhone;
  @BindView(R.id.tv_confirm_group_sum)
  TextView       tvSumPrice;
  @BindView(R.id.tv_confirm_group_pay)
  TextView       tvPays;
  @BindView(R.id.tv_confirm_group_buy_count)
  TextView       tvCount;
  @BindView(R.id.chb_confirm_group_dikou)
  CheckBox       chbSelect;

  /**
   * Null when the intent lacks "GroupBuyInfoBean"; the views then stay unfilled and the order
   * carries no merchant, phone or goods.
   */
  ShopGroupBuyBean mShopGroupBuyBean;
  ConfirmGroupOrderPresenter mPresenter;
  /**
   * Null until loadMerchantPaysInfo succeeds; while it is null the box can be checked, but
   * setTotalPrice unchecks it on the next recompute.
   */
  MerchantPaysBean           mMerchantPaysBean;//商家支付信息
  /**
   * When non-empty, sent as the product id in place of the group-buy id.
   */
  String mProduceId;//子产品id
  /**
   * Written only by setDiKouPrice, so it stays 0 until merchant info allows deduction; at 0 no
   * deduction count is sent.
   */
  int pingAnDouCount = 0;//抵扣的平安豆的数量

  @Override
  public void initView() {
    setTitleName(getString(R.string.submit_order));
    if (getIntent().hasExtra("GroupBuyInfoBean")) {
      mShopGroupBuyBean = (ShopGroupBuyBean) getIntent()
          .getSerializableExtra("GroupBuyInfoBean");
    }

    if (getIntent().hasExtra("ProduceId")) {
      mProduceId = getIntent().getStringExtra("ProduceId");
    }

    mPresenter = new ConfirmGroupOrderPresenter(this, this);
    refreshView();
    if (mShopGroupBuyBean != null) {
      mPresenter.loadMerchantPays(mShopGroupBuyBean.getMerchantId());
    }
    // Placeholder label with zero count and amount until setDiKouPrice fills in real values.
    chbSelect.setText(mContext.getString(R.string.used_pinandou_can_youhui, 0,0));
    chbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Prices are recomputed on a toggle only when deduction is allowed.
        if (mMerchantPaysBean != null && mMerchantPaysBean.isCanUsedPingAnd()) {
          setTotalPrice();
        }
      }
    });

    chbSelect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // CompoundButton toggles before the click listener runs, so a disallowed check is reverted
        // here, after the change listener has already ignored it.
        if (mMerchantPaysBean != null && !mMerchantPaysBean.isCanUsedPingAnd()) {
          chbSelect.setChecked(false);
          ToastUtil.showToast(mContext,
              getString(R.string.cannot_use_pingandou_dikou_tip));
        }
      }
    });
  }

  private void refreshView() {
    if (mShopGroupBuyBean == null) {
      return;
    }
    tvName.setText(mShopGroupBuyBean.getName());
    if (!StringUtil.isEmpty(DemoCache.getUserPhone())) {
      etvPhone.setText(DemoCache.getUserPhone());
    }
    // The first display shows the unit price through removeDouble0; later recomputation replaces
    // it with two-decimal totals.
    tvSumPrice.setText(
        mContext.getString(R.string.money_tag) + NumberUtil.removeDouble0(mShopGroupBuyBean.getPrice().doubleValue()));
    tvPays.setText(
        mContext.getString(R.string.money_tag) + NumberUtil.removeDouble0(mShopGroupBuyBean.getPrice().doubleValue()));
    // Quantity starts at the minimum purchase; this text is the only store of the quantity.
    tvCount.setText(String.valueOf(mShopGroupBuyBean.getMinBuy()));

    List<PicBean> picList = mShopGroupBuyBean.getPicList();
    if (picList != null && !picList.isEmpty()){
      PicBean picBean = picList.get(0);
      if (picBean != null && !StringUtil.isEmpty(picBean.getUrlOfThumb200())){
        // Loads the first picture's 200 thumbnail, showing a preview at 0.1 of full size first.
        Glide.with(this)
                .load(new MySelfGlideUrl(picBean.getUrlOfThumb200()).MySelfGlideUrl())
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .into(imgIcon);
      }
    }
  }

  @OnClick({R.id.img_confirm_group_order_clear, R.id.img_confirm_group_reduce,
      R.id.img_confirm_group_add, R.id.tv_confirm_group_submit})
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.tv_confirm_group_submit:
        // A blank phone blocks submission; no other field is checked.
        if (StringUtil.isEmpty(etvPhone.getText().toString())) {
          ToastUtil.showToast(this,
              getString(R.string.please_input_phone_number));
          return;
        }
        mPresenter.submitGroupBuyOrder(buildSubmitOrder());
        break;
      case R.id.img_confirm_group_order_clear:
        etvPhone.setText("");
        break;
      case R.id.img_confirm_group_reduce:
        reduceGood();
        break;
      case R.id.img_confirm_group_add:
        addGoodCount();
        break;
      default:
        break;
    }
  }

  private SubmitShopOrderBean buildSubmitOrder() {
    SubmitShopOrderBean submitShopOrderBean = new SubmitShopOrderBean();
    // Fixed codes, sent as strings.
    submitShopOrderBean.setOrderType("1");
    submitShopOrderBean.setOrderChannel("3");

    List<SubmitShopOrderBean.BuyInfoSetBean> buyInfoSet = new ArrayList<>();
    SubmitShopOrderBean.BuyInfoSetBean buyInfoSetBean = new SubmitShopOrderBean.BuyInfoSetBean();
    buyInfoSetBean.setOrderBusinessType("11");
    //抵扣平安豆数
    if (pingAnDouCount > 0 && chbSelect.isChecked()) {
      buyInfoSetBean.setPingAnNumber(String.valueOf(pingAnDouCount));
    }

    if (mShopGroupBuyBean != null) {
      buyInfoSetBean.setMerchantId(mShopGroupBuyBean.getMerchantId());
      buyInfoSetBean.setPhone(etvPhone.getText().toString());

      List<SubmitShopOrderBean.goodsSetBean> goodsSet = new ArrayList<>();

      SubmitShopOrderBean.goodsSetBean goodsSetBean = new SubmitShopOrderBean.goodsSetBean();
      // Falls back to the group-buy id when no sub-product id was passed.
      if (!StringUtil.isEmpty(mProduceId)) {
        goodsSetBean.setProductId(mProduceId);
      } else {
        goodsSetBean.setProductId(mShopGroupBuyBean.getId());
      }

      // Reread from tvCount; unparseable text gives 0.
      goodsSetBean.setProductQuantity(getNumberCount());
      goodsSet.add(goodsSetBean);
      buyInfoSetBean.setGoodsSet(goodsSet);
    }

    buyInfoSet.add(buyInfoSetBean);
    submitShopOrderBean.setBuyInfoSet(buyInfoSet);
    return submitShopOrderBean;
  }

  /**
   * 减少产品的数量(最小是1)
   */
  private void reduceGood() {
    String s = tvCount.getText().toString();
    int number = 0;
    try {
      number = Integer.parseInt(s);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    // "3" becomes 2 and prices update; "1" shows the limit toast and leaves everything unchanged;
    // "0" or unparseable text becomes 0 and prices update.
    if (number > 1) {
      number -= 1;
    } else if (number == 1) {
      ToastUtil.showToast(this, getString(R.string.the_limit_buy_one));
      return;
    } else {
      number = 0;
    }
    tvCount.setText(String.valueOf(number));
    setTotalPrice();
    setDiKouPrice();
  }

  /**
   * 增加团购产品的数量
   */
  private void addGoodCount() {
    String s = tvCount.getText().toString();
    int number = 0;
    try {
      number = Integer.parseInt(s);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    // "-5" becomes 0 and then 1; unparseable text parses as 0, so it also becomes 1.
    if (number < 0) {
      number = 0;
    }
    number += 1;

    tvCount.setText(String.valueOf(number));
    setTotalPrice();
    setDiKouPrice();
  }

  /**
   * 计算总价
   */
  private void setTotalPrice() {
    if (mShopGroupBuyBean == null) {
      return;
    }

    int numberCount = getNumberCount();
    // For example, 19.9 × 3 gives 59.7.
    BigDecimal sumPrice = mShopGroupBuyBean.getPrice().multiply(BigDecimal.valueOf(numberCount));
    BigDecimal showPrice = sumPrice;

    if (mMerchantPaysBean != null && mMerchantPaysBean.isCanUsedPingAnd()) {
      if (chbSelect.isChecked()) {
        // With a sum of 59.7 and a deduction of 5, the pay text becomes 54.70; the deduction comes
        // straight from sumPrice, not from pingAnDouCount.
        showPrice = sumPrice.subtract(DisplayPingAnInfoUtil.getDikouAmount(mMerchantPaysBean, sumPrice));
      }
    } else {
      // Forces the box off whenever merchant info is missing or disallows deduction.
      chbSelect.setChecked(false);
    }

    tvSumPrice.setText(TxtUtil.replacePrice(String.format("%.2f", sumPrice)));
    tvPays.setText(TxtUtil.replacePrice(String.format("%.2f", showPrice)));
  }

  private void setDiKouPrice() {
    if (mShopGroupBuyBean == null) {
      return;
    }

    // When deduction is not allowed, the label and pingAnDouCount keep their current values.
    if (mMerchantPaysBean != null && mMerchantPaysBean.isCanUsedPingAnd()) {
      int numberCount = getNumberCount();
      BigDecimal sumPrice = mShopGroupBuyBean.getPrice().multiply(BigDecimal.valueOf(numberCount));

      BigDecimal dikouPrice = DisplayPingAnInfoUtil.getDikouAmount(mMerchantPaysBean, sumPrice);
      pingAnDouCount = DisplayPingAnInfoUtil.getDikouPinAndouCount(mMerchantPaysBean, sumPrice);
      chbSelect.setText(mContext.getString(R.string.used_pinandou_can_youhui, pingAnDouCount, TxtUtil.replacePrice(String.format("%.2f", dikouPrice))));
    }
  }

  /**
   * 获得输入的数量
   */
  private int getNumberCount() {
    String countStr = tvCount.getText().toString();
    int count = 0;
    try {
      count = Integer.parseInt(countStr);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    // Returns 0 for empty or non-numeric text, which makes both totals 0.
    return count;
  }

  @Override
  public void loadMerchantPaysInfo(MerchantPaysStrBean strBean) {
    // An unsuccessful response leaves the merchant info and the prices unchanged.
    if (strBean.isSuccess(this)) {
      mMerchantPaysBean = strBean.getData();
      // The deduction count and label are set first, then the totals, which also applies the
      // checkbox rule.
      setDiKouPrice();
      setTotalPrice();
    }
  }

  @Override
  public void submitShopOrderResult(PayOrderStrBean strBean) {
    if (strBean.isSuccess(this)) {
      ToastUtil.showToast(mContext, getString(R.string.order_success));
      PayOrderStrBean.PayOrderResultBean payOrderResultBean = strBean
          .getData();

      // The payment screen gets the result bean, pay style "11", and the merchant id when known;
      // otherwise the order list opens.
      if (payOrderResultBean.isNeedPay()) {
        Intent intent = new Intent(mContext, PayOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderPayBean", payOrderResultBean);
        intent.putExtra("PayStyle", "11");
        if (mShopGroupBuyBean != null && !StringUtil.isEmpty(mShopGroupBuyBean.getMerchantId())) {
          intent.putExtra("MerchantId", mShopGroupBuyBean.getMerchantId());
        }
        intent.putExtras(bundle);
        startActivity(intent);
      } else {
        startActivity(new Intent(mContext, MyOrderActivity.class));
      }
      // RESULT_OK is reported in both branches, and finish removes this screen so going back from
      // the next screen skips it.
      setResult(Activity.RESULT_OK);
      finish();
    }
  }


  @Override
  public int  contentViewId() {
    return R.layout.activity_confirm_group_order;
  }
}
