/*
 * Shows a confirm-order screen for cart goods passed in the intent, lets the user pick an address
 * and a remark, and submits the order through ConfirmOrderPresenter. initView reads the merchant
 * list, delivery fee and business type from extras, fills the adapter, starts location and shows
 * the goods total. A location fix starts a reverse address lookup; if the first result is closer
 * than 0.5, it becomes the default address. onActivityResult can later replace that address or set
 * the remark from the child screens. A successful submit clears the bought cart items, then opens
 * payment or the order list and finishes.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.ConfirmProOrderAdapter;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.iml.OnConfiOrderClickHandler;
import com.brivadex.qm.booking.iml.RequestLocationHandler;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entity.SubmitShopOrderBean;
import com.brivadex.qm.booking.model.entitystr.MerchantPaysStrBean;
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean;
import com.brivadex.qm.booking.presenter.ConfirmOrderPresenter;
import com.brivadex.qm.booking.util.ConfirmOrderUtil;
import com.brivadex.qm.booking.util.RequestLocation;
import com.brivadex.qm.booking.view.GetLocationByLonView;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.booking.view.SubmitShopOrderView;
import com.brivadex.qm.my.ui.MyOrderActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConfirmProOrderActivity extends BaseActivity
    implements SubmitShopOrderView, GetLocationByLonView, LoadMerchantPaysInfoView {


  /**
   * Result_Code_Remark and Result_Code_Address are request codes for startActivityForResult;
   * Add_New_Address_Success is compared against the result code instead.
   */
  private static final int Result_Code_Remark = 12;
  private static final int Result_Code_Address = 11;
  private static final int Add_New_Address_Success = 134;

  /**
   * Default business type sent with the order unless the OrderBusinessType extra overrides it.
   */
  String  mOrderBusinessType = "3";

  @Inject
  ConfirmOrderPresenter mPresenter;

  @BindView(R.id.recyclerview_confirm_order)
  RecyclerView recyclerView;

  @BindView(R.id.tv_confirm_order_sum)
  TextView tvSumPrice;
  @BindView(R.id.tv_confirm_order_youhui_price)
  TextView      tvYouHuiPrice;
  @BindView(R.id.tv_confir_order_food_money)
  TextView      tvNeedPay;

  /**
   * Filled when loadMerchantPaysInfo gets a success response; its id becomes the order's merchant
   * id and is passed on to the payment screen.
   */
  MerchantPaysBean mMerchantPaysBean;
  /**
   * Taken from the MerchantList extra; setTotalPrice iterates it directly in initView, so that
   * extra must be present.
   */
  List<ShopCardInfoBean>    merchantList;
  ConfirmProOrderAdapter mAdapter;
  String deliveryMethod = "0";
  String remark;
  /**
   * The address chosen for delivery; while it is null, buildSubmitOrder falls back to the cached
   * user name, phone and location.
   */
  ReceiveAddressBean addressBean;

  RequestLocation requestLocation;
  AMapLocation    mMapLocation;

  /**
   * Only handed to the adapter; setTotalPrice does not add it to the displayed total.
   */
  double mDeliverFee;
  int pingAnDouCount;

  @Override
  public int contentViewId() {
    return R.layout.activity_confirm_food_order;
  }

  @Override
  public void initView() {
    setTitleName(getString(R.string.confirm_order));
    // Assigns the presenter directly, replacing anything injected into this field; the activity
    // serves as three of its view callbacks and the other three are null.
    mPresenter = new ConfirmOrderPresenter(this, this, this, null, null, null);
    if (getIntent().hasExtra("MerchantList")){
      merchantList = (List<ShopCardInfoBean>) getIntent().getSerializableExtra("MerchantList");
    }
    if (getIntent().hasExtra("DeliverFee")){
      mDeliverFee  = getIntent().getDoubleExtra("DeliverFee",0);
    }
    if (getIntent().hasExtra("OrderBusinessType")){
      mOrderBusinessType = getIntent().getStringExtra("OrderBusinessType");
    }


    mAdapter = new ConfirmProOrderAdapter(this);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(mAdapter);
    // Adapter row events come back here; address and remark taps open child screens whose results
    // arrive in onActivityResult.
    mAdapter.setOnConfirmOrderListener(new OnConfiOrderClickHandler() {
      @Override
      public void onRemarkClick(String value) {
        // 跳转到备注移动界面
        startActivityForResult(new Intent(mContext, RemarkActivity.class),Result_Code_Remark);
      }

      @Override
      public void onDisplayClick(boolean value) {
        // The adapter reports the current state and the activity sets its inverse, so each tap
        // toggles the display.
        mAdapter.setDisplayStatus(!value);
      }

      @Override
      public void onAddLocationClick() {
        // Adding and selecting an address both open the same screen; the choice returns under
        // Result_Code_Address.
        Intent intent1 = new Intent(mContext, LocationActivity.class);
        intent1.putExtra("SelectAddress", "");
        startActivityForResult(intent1, Result_Code_Address);
      }

      @Override
      public void onSelectLocationClick() {
        Intent intent1 = new Intent(mContext, LocationActivity.class);
        intent1.putExtra("SelectAddress", "");
        startActivityForResult(intent1, Result_Code_Address);
      }

      @Override
      public void onPingAnSelectChange(boolean value) {
        setTotalPrice(value);
      }

      @Override
      public void onDeliveryMethod(String value) {

      }

    });
    // The adapter gets the goods first and then the delivery fee.
    mAdapter.update(merchantList);
    mAdapter.setDeliverFee(mDeliverFee);

    //定位
    setLocation();
    // Shows the initial total before any merchant info or address arrives.
    setTotalPrice(true);
  }

  /**
   * Only a non-null fix with error code 0 triggers getLocationByLonlat, which is answered in
   * getLocationInfoView; other error codes are just logged.
   */
  private void setLocation() {
    //定位
    requestLocation=new RequestLocation(this);
    requestLocation.setRequestLocationListener(new RequestLocationHandler() {
      @Override
      public void onLocationRequest(AMapLocation mLocation) {
        mMapLocation       = mLocation;
        if(mMapLocation != null){
          Log.d("qm","定位结果------"+mMapLocation.getErrorCode());
          //定位成功回调信息，设置相关消息
          if(mMapLocation.getErrorCode() == 0){
            //获取地址
            mPresenter.getLocationByLonlat(String.valueOf(mMapLocation.getLongitude())
                , String.valueOf(mMapLocation.getLatitude()));

            Log.d("qm", " 定位的城市经纬度："+mMapLocation.getLongitude()
                +"   "+ mMapLocation.getLatitude()+"  城市="+mMapLocation.getCity());
          }else {
            Log.e("qm", "location Error, ErrCode:"
                + mMapLocation.getErrorCode() + ", errInfo:"
                + mMapLocation.getErrorInfo());
          }
        }
      }
    });
  }

  /**
   * Sums price times quantity over every goods entry of every merchant, skipping null lists and
   * null entries. For example, items at 12.50 × 2 and 3.00 × 1 give 28.00. That value is shown
   * after the total label and alone as the amount to pay. The format uses the default locale, so
   * the decimal separator can differ. The isCheck argument is not read.
   */
  private void setTotalPrice(boolean isCheck) {
    double price;
    double totalPrice = 0;
    for (ShopCardInfoBean businessList : merchantList) {
      List<ShopCardInfoBean.GoodsInfoBean> goodList = businessList.getGoodsList();
      if(goodList == null) continue;
      int count_    = goodList==null?0:goodList.size();
      for (int j = 0;j<count_; j++) {
        ShopCardInfoBean.GoodsInfoBean cartInfo_ = goodList.get(j);
        if(cartInfo_ != null){
          // A null price here throws, so every non-null entry needs a price.
          price = cartInfo_.getPrice().doubleValue()*cartInfo_.getProductQuantity();
          Log.i("qm","totalPrice ="+totalPrice+"   bean.getPrice()="+cartInfo_.getPrice()+"   price="+price);
          totalPrice += price;
        }
      }
    }
    tvSumPrice.setText(getString(R.string.total_sum_)+String.format("%.2f",totalPrice));
    tvNeedPay.setText(String.format("%.2f",totalPrice));

  }

  @OnClick({R.id.tv_confirm_food_order_submit})
  public void onClick(View view){
    switch (view.getId()){
      case R.id.tv_confirm_food_order_submit:{
        // Submitting with no goods does nothing; no request is sent.
        if(merchantList != null && !merchantList.isEmpty()){
          mPresenter.submitBusiOrder(buildSubmitOrder());
        }
      }
      break;
    }
  }

  /**
   * 提交数据
   */
  private SubmitShopOrderBean buildSubmitOrder() {
    SubmitShopOrderBean orderBean = new SubmitShopOrderBean();
    orderBean.setOrderType("1");
    orderBean.setOrderChannel("3");
    List<SubmitShopOrderBean.BuyInfoSetBean> buyInfoSetBeans = new ArrayList<>();

    SubmitShopOrderBean.BuyInfoSetBean buyInfoSetBean = new SubmitShopOrderBean.BuyInfoSetBean();
    buyInfoSetBean.setOrderBusinessType(mOrderBusinessType);
    buyInfoSetBean.setGoodsSet(getCartValueBean());
    buyInfoSetBean.setUserRemark(remark);

    if(addressBean != null){
      // The address parts are joined without separators, from province down to the detailed
      // address.
      buyInfoSetBean.setAddress(addressBean.getProvince()+addressBean.getCity()+addressBean.
          getArea()+addressBean.getStreet()+addressBean.getAddress());
      buyInfoSetBean.setName(addressBean.getName());
      buyInfoSetBean.setPhone(addressBean.getPhone());

      // Parsing and re-printing normalises the number text, e.g. "30.50" becomes "30.5"; text that
      // is not a number throws NumberFormatException.
      if(!StringUtil.isEmpty(addressBean.getLat())){
        buyInfoSetBean.setLat(String.valueOf(Double.parseDouble(addressBean.getLat())));
      }
      if(!StringUtil.isEmpty(addressBean.getLon())){
        buyInfoSetBean.setLon(String.valueOf(Double.parseDouble(addressBean.getLon())));
      }
    }else {
      // Without a chosen address, the user's cached nickname and phone are used, plus the cached
      // location when one exists.
      buyInfoSetBean.setName(DemoCache.getNickName());
      buyInfoSetBean.setPhone(DemoCache.getUserPhone());


      if(DemoCache.getLocationBean() != null){
        buyInfoSetBean.setLon(String.valueOf(DemoCache.getLocationBean().getLongitude()));
        buyInfoSetBean.setLat(String.valueOf(DemoCache.getLocationBean().getLatitude()));
      }
    }

    if(mMerchantPaysBean != null){
      buyInfoSetBean.setMerchantId(mMerchantPaysBean.getId());
    }
    buyInfoSetBean.setGoodsSet(getCartValueBean());

    buyInfoSetBeans.add(buyInfoSetBean);

    orderBean.setBuyInfoSet(buyInfoSetBeans);
    return orderBean;
  }

  /**
   * Flattens every goods entry of every merchant into one list with product id, quantity and each
   * attribute's id and value ids. Unlike setTotalPrice, it does not skip null entries, so they
   * must be non-null here.
   */
  private List<SubmitShopOrderBean.goodsSetBean> getCartValueBean() {
    List<SubmitShopOrderBean.goodsSetBean> goodsSetBeanList = new ArrayList<>();

    for (ShopCardInfoBean businessList : merchantList) {
      List<ShopCardInfoBean.GoodsInfoBean> goodList = businessList.getGoodsList();
      int count_    = goodList==null?0:goodList.size();
      for (int j = 0;j<count_; j++) {
        ShopCardInfoBean.GoodsInfoBean cartInfo_ = goodList.get(j);
        SubmitShopOrderBean.goodsSetBean goodsSetBean = new SubmitShopOrderBean.goodsSetBean();
        goodsSetBean.setProductId(cartInfo_.getProductId());
        goodsSetBean.setProductQuantity(cartInfo_.getProductQuantity());

        List<SubmitShopOrderBean.AttrInfoSetBean> attrInfoSetBeans = new ArrayList<>();
        List<ShopCardInfoBean.ProAttriBean> attr = cartInfo_.getProductAtrrSet();
        int attrCount = attr == null ? 0 : attr.size();
        for (int z = 0; z < attrCount; z++) {
          ShopCardInfoBean.ProAttriBean attribut = attr.get(z);
          SubmitShopOrderBean.AttrInfoSetBean beanBuilder = new SubmitShopOrderBean.AttrInfoSetBean();
          beanBuilder.setId(attribut.getId());
          beanBuilder.setValueIdList(attribut.getValueIdList());
          attrInfoSetBeans.add(beanBuilder);
        }
        goodsSetBean.setAttrInfoSet(attrInfoSetBeans);
        goodsSetBeanList.add(goodsSetBean);
      }
    }
    return goodsSetBeanList;
  }

  @Override
  public void getLocationInfoView(ReceiveAddressStrBean receiveAddressBean) {
    if(receiveAddressBean.isSuccess(this)){
      List<ReceiveAddressBean> addressBeans = receiveAddressBean.getData();
      if(addressBeans != null && !addressBeans.isEmpty()){
        ReceiveAddressBean receiveAddressBean_ =addressBeans.get(0) ;
        // Only the first result is considered, and only if its distance is under 0.5: 0.3 sets the
        // address, while 0.8 leaves the current one unchanged.
        if(receiveAddressBean_.getDistance()<0.5){
          addressBean = receiveAddressBean_;
          mAdapter.updateAddress(addressBean);
        }

      }

    }
  }


  @Override
  public void submitShopOrderResult(PayOrderStrBean bean) {
    if(bean.isSuccess(this)){
      ToastUtil.showToast(mContext,getString(R.string.order_success));
      // Collects the ids of the bought cart items; when there are any, a broadcast asks other
      // screens to refresh the cart and the presenter removes those items.
      IdsBean bean_ = ConfirmOrderUtil.getConfirmProOrderIdsBean(merchantList);

      if(bean_ != null){
        sendBroadcast(new Intent("com.brivadex.qm.refresh_ShopCart_Buy"));
        mPresenter.clearAllProInShopCard(bean_);
      }

      PayOrderStrBean.PayOrderResultBean resultBean = bean.getData();
      // Orders that need payment go to PayOrderActivity with the result bean, plus the merchant id
      // when it is known; all others go to the order list, and this screen finishes in both cases.
      if(resultBean != null && resultBean.isNeedPay()){
        Intent intent3 = new Intent(mContext, PayOrderActivity.class);
        Bundle bundle5 = new Bundle();
        bundle5.putSerializable("OrderPayBean",resultBean);
        intent3.putExtras(bundle5);

        if(mMerchantPaysBean != null && !StringUtil.isEmpty(mMerchantPaysBean.getId())){
          intent3.putExtra("MerchantId",mMerchantPaysBean.getId());
        }
        startActivity(intent3);
      }else {
        startActivity(new Intent(mContext,MyOrderActivity.class));
      }
      finish();

    }
  }

  @Override
  public void loadMerchantPaysInfo(MerchantPaysStrBean bean_) {
    if(bean_.isSuccess(this)){
      mMerchantPaysBean  =bean_.getData();
      // Recomputes the displayed total once merchant info arrives.
      setTotalPrice(true);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An address result replaces the current address whatever the result code.
    if(requestCode==Result_Code_Address && data != null && data.hasExtra("SelectAddress")){
      ReceiveAddressBean receiveAddressBean = (ReceiveAddressBean) data.getSerializableExtra("SelectAddress");
      addressBean =receiveAddressBean;
      mAdapter.updateAddress(addressBean);
    }
    // The remark is accepted only when the result code is not Add_New_Address_Success. The field
    // takes the returned text even when it is empty; only the adapter update is skipped then.
    if(resultCode!=Add_New_Address_Success && requestCode==Result_Code_Remark && data != null && data.hasExtra("RemarkInfo")){
      remark = data.getStringExtra("RemarkInfo");
      if(StringUtil.isEmpty(remark)) return;
      mAdapter.setRemark(remark);

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // requestLocation is created in initView, so this relies on initView having run.
    requestLocation.clear();
  }
}
