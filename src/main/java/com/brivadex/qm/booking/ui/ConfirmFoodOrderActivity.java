/*
 * Confirms a merchant order from a cart passed in the launching intent. initView reads the extras,
 * injects the presenter, fills the list adapter and starts async requests for merchant pay info,
 * merchant details, point counts and the user's address. Each presenter callback stores its result
 * in a field and calls setTotalPrice, which recomputes the goods sum, the PingAn deduction and the
 * amount due from whatever fields have arrived so far, so the callbacks may come back in any
 * order. A located or chosen address triggers a distance request whose result can change the
 * delivery code. Submitting checks the address and range, builds a SubmitShopOrderBean and hands
 * it to one of three presenter calls; on success the screen opens payment or the order list and
 * finishes.
 */
package com.brivadex.qm.booking.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.brivadex.qm.booking.adapter.ConfirmFoodorAdapter;
import com.brivadex.qm.booking.bean.MerDistanceBean;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.di.component.DaggerConfirmShopOrderComponent;
import com.brivadex.qm.booking.di.module.ConfirmShopOrderModule;
import com.brivadex.qm.booking.di.module.GetLocationByLonModule;
import com.brivadex.qm.booking.di.module.LoadMerDistanceModule;
import com.brivadex.qm.booking.di.module.LoadMerchantPaysInfoModule;
import com.brivadex.qm.booking.di.module.LoadMyPointModule;
import com.brivadex.qm.booking.iml.OnConfiOrderClickHandler;
import com.brivadex.qm.booking.iml.RequestLocationHandler;
import com.brivadex.qm.booking.model.entity.SubmitShopOrderBean;
import com.brivadex.qm.booking.model.entity.merchantDistanceSubBean;
import com.brivadex.qm.booking.model.entitystr.MerDistanceStrBean;
import com.brivadex.qm.booking.model.entitystr.MerchantPaysStrBean;
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean;
import com.brivadex.qm.booking.presenter.ConfirmOrderPresenter;
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.booking.util.RequestLocation;
import com.brivadex.qm.booking.view.GetLocationByLonView;
import com.brivadex.qm.booking.view.LoadMerDistanceView;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.booking.view.SubmitShopOrderView;
import com.brivadex.qm.my.bean.BusinessInfoBean;
import com.brivadex.qm.my.di.module.LoadBusiInfoModule;
import com.brivadex.qm.my.model.entitystr.BusinessInfoStrBean;
import com.brivadex.qm.my.ui.MyOrderActivity;
import com.brivadex.qm.my.view.LoadBusinessInfoView;
import com.brivadex.qm.pingan.bean.CountSubBean;
import com.brivadex.qm.pingan.view.LoadCountDataView;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.brivadex.qm.util.Logs;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.window.dialog.AgreemTipDialog;
import com.brivadex.qm.window.dialog.ConfirmShopPayTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The six view interfaces are the callbacks through which the injected presenter hands back its
 * results, so every callback runs after initView has injected mPresenter.
 */
public class ConfirmFoodOrderActivity extends BaseActivity implements SubmitShopOrderView, GetLocationByLonView, LoadMerchantPaysInfoView, LoadMerDistanceView, LoadBusinessInfoView, LoadCountDataView {


    /**
     * Null until the Dagger component injects it in initView, so nothing may use it before that
     * injection.
     */
    @Inject
    ConfirmOrderPresenter mPresenter;

    @BindView(R.id.recyclerview_confirm_order)
    RecyclerView recyclerView;

    /**
     * Holds the delivery method code, address and remark shown in the list; the delivery code is
     * read back from here rather than kept in a field, so the adapter is where it lives.
     */
    ConfirmFoodorAdapter mAdapter;

    /**
     * Stays null when the intent has no "CartInfoBean"; loadBusiInfo writes the merchant name and
     * delivery types into it, which is why the merchant requests are made only when it is
     * non-null.
     */
    ShopCardInfoBean mShopCardInfoBean;
    /**
     * When null, setTotalPrice returns early and getCartValueBean and getMallGoodIdList return
     * empty lists.
     */
    List<ShopCardInfoBean.GoodsInfoBean> cartList;
    BusinessInfoBean mBusinessInfoBean;
    @BindView(R.id.tv_confir_order_food_money)
    TextView tvNeedPay;

    //商品总价
    @BindView(R.id.tv_confirm_order_sum)
    TextView tvSumPrice;
    //优惠
    @BindView(R.id.tv_confirm_order_youhui_price)
    TextView tvYouHuiPrice;

    RequestLocation requestLocation;
    /**
     * Set from the first entry of the address lookup or from the address picker; while null,
     * submitting is blocked unless the delivery code is "3" or "1" or there is no cart.
     */
    ReceiveAddressBean addressBean;
    /**
     * Keeps the latest location callback even when it is null or failed; the broadcast receiver
     * and the add-address return reuse its coordinates.
     */
    AMapLocation mMapLocation;

    //配送费
    double mDeliverFee;
    //订单业务类型
    String mOrderBusinessType = "3";
    /**
     * When non-empty it is attached to every goods entry on submit, and it makes
     * loadMerchantPaysInfo copy mPingAnDeduction into the pay bean.
     */
    String mMallPromotionGoodsId;

    /**
     * Recomputed on every setTotalPrice; buildSubmitOrder sends it only while selected and
     * positive, so it reflects the last recalculation.
     */
    int pingAnDouCount;
    /**
     * Above zero, it forces delivery code "2", skips the merchant pay request and loads point
     * counts instead.
     */
    double mPingAnDeduction;
    /**
     * Toggled by the adapter, but forced back to true in initView and again when merchant pay info
     * arrives, so an earlier deselection is overridden.
     */
    boolean isSelectPingAnDou = true;
    /**
     * Null until the distance response arrives; while null, the out-of-range check on submit is
     * skipped.
     */
    MerDistanceBean mMerDistanceBean;
    boolean mFreeReceive = false;//是否免费领取
    /**
     * Zero until loadCountDataSuccess stores the user's point total.
     */
    int mPointCount;//当前用户抵扣币总额
    /**
     * Null unless the merchant pay request ran and succeeded, which happens only for orders that
     * are not free and have no deduction.
     */
    MerchantPaysBean mMerchantPaysBean;
    AgreemTipDialog tipDialog;
    String remark;

    /**
     * Used as the request code for AddAddressActivity, but onActivityResult matches it against the
     * result code, so the add-address screen must finish with this value as its result.
     */
    private static final int Add_New_Address_Success = 134;
    private static final int Result_Code_Address = 11;
    private static final int Result_Code_Remark = 12;
    ConfirmShopPayTipDialog mShopPayTipDialog;
    /**
     * Read once when the activity is built; after the pay tip dialog's sure or no-tip click it
     * stays false for the rest of this screen.
     */
    boolean displayShopPayTip = !PreferencesNoClear.isShopShoppingNotip(DemoCache.getAccount());

    /**
     * A single instance is kept so that the same object registered in initView can be unregistered
     * in onDestroy.
     */
    ConfirmFoodAddressChangeReceiver mReceiver = new ConfirmFoodAddressChangeReceiver();


    @Override
    public int contentViewId() {
        return R.layout.activity_confirm_food_order;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.confirm_order));
        // Each extra is optional; any that is absent leaves its field at the default declared
        // above.
        if (getIntent().hasExtra("CartInfoBean")) {
            mShopCardInfoBean = (ShopCardInfoBean) getIntent().getSerializableExtra("CartInfoBean");
        }
        if (getIntent().hasExtra("DeliverFee")) {
            mDeliverFee = getIntent().getDoubleExtra("DeliverFee", 0);
        }
        if (getIntent().hasExtra("OrderBusinessType")) {
            mOrderBusinessType = getIntent().getStringExtra("OrderBusinessType");
            // Only "12" turns on mFreeReceive; any other business type leaves it false.
            String freeType = "12";
            if (freeType.equals(mOrderBusinessType)) {
                mFreeReceive = true;
            }
        }
        if (getIntent().hasExtra("MallPromotionGoodsId")) {
            mMallPromotionGoodsId = getIntent().getStringExtra("MallPromotionGoodsId");
        }
        if (getIntent().hasExtra("PingAnDeduction")) {
            mPingAnDeduction = getIntent().getDoubleExtra("PingAnDeduction", 0);
        }

        // Injection must run before any mPresenter call below; each module receives this activity
        // as the view that gets its callback.
        DaggerConfirmShopOrderComponent.builder().confirmShopOrderModule(new ConfirmShopOrderModule(this)).getLocationByLonModule(new GetLocationByLonModule(this))
                .loadMerchantPaysInfoModule(new LoadMerchantPaysInfoModule(this))
                .loadMerDistanceModule(new LoadMerDistanceModule(this)).loadBusiInfoModule(new LoadBusiInfoModule(this)).loadMyPointModule(new LoadMyPointModule(this))
                .build().inject(this);
        mAdapter = new ConfirmFoodorAdapter(this, mPingAnDeduction);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        //设置配送方式
        if (mPingAnDeduction > 0 || mFreeReceive) {
            // Sets code "2" before any merchant data has loaded; buidlDelivery may replace it once
            // the distance arrives.
            mAdapter.setDeliveryCode("2");
        }
        mAdapter.setOnConfirmOrderListener(new OnConfiOrderClickHandler() {
            @Override
            public void onRemarkClick(String remark) {
                // Ignores the adapter's argument and passes the activity's stored remark, which
                // the remark screen receives under "RemarkInfo"; the edited text comes back
                // through onActivityResult.
                Intent remarkIntent = new Intent(mContext, RemarkActivity.class);
                remarkIntent.putExtra("RemarkInfo", ConfirmFoodOrderActivity.this.remark);
                startActivityForResult(remarkIntent, Result_Code_Remark);
            }

            @Override
            public void onDisplayClick(boolean isShown) {
                mAdapter.setDisplayStatus(!isShown);
            }

            @Override
            public void onAddLocationClick() {
                // Adding and selecting open the same picker with an empty "SelectAddress" extra;
                // either result comes back under Result_Code_Address.
                Intent mIntent = new Intent(mContext, LocationActivity.class);
                mIntent.putExtra("SelectAddress", "");
                startActivityForResult(mIntent, Result_Code_Address);
            }

            @Override
            public void onSelectLocationClick() {
                Intent mIntent = new Intent(mContext, LocationActivity.class);
                mIntent.putExtra("SelectAddress", "");
                startActivityForResult(mIntent, Result_Code_Address);
            }

            @Override
            public void onPingAnSelectChange(boolean selectPingAnSelect) {
                // Recalculates at once so the discount and amount due follow the toggle.
                isSelectPingAnDou = selectPingAnSelect;
                setTotalPrice();
            }

            @Override
            public void onDeliveryMethod(String methodId) {
                // A delivery change can add or drop the delivery fee, so the total is recomputed.
                if (mShopCardInfoBean != null) {
                    setTotalPrice();
                }
            }
        });

        if (mShopCardInfoBean != null) {
            cartList = mShopCardInfoBean.getGoodsList();
            //外卖商品获取商品花费明细
            if (!mFreeReceive && mPingAnDeduction == 0) {
                // Skipped for free and deduction orders, which leaves mMerchantPaysBean null so
                // that setTotalPrice takes its mPingAnDeduction branch.
                mPresenter.loadMerchantPays(mShopCardInfoBean.getMerchantId());
            }
            //获取商家信息
            mPresenter.loadBusiInfo(mShopCardInfoBean.getMerchantId());
        }

        if (mPingAnDeduction > 0) {
            // Supplies mPointCount, which canUsePinganCount takes as an input in setTotalPrice.
            mPresenter.loadCountData();
        }

        //商品配送费用
        mAdapter.setDeliverFee(mDeliverFee);
        // The adapter receives the cart even when it is null, together with the fee set just
        // before.
        mAdapter.update(mShopCardInfoBean, cartList);

        // Requests the address list with zero coordinates straight away, so that
        // getLocationInfoView can fill addressBean before a location fix arrives; a successful fix
        // repeats the request with real coordinates.
        mPresenter.getLocationByLonlat("0", "0");
        setLocation();
        isSelectPingAnDou = true;
        // Paired with unregisterReceiver in onDestroy.
        registerReciever();
    }


    //设置定位
    private void setLocation() {
        requestLocation = new RequestLocation(this);
        requestLocation.setRequestLocationListener(new RequestLocationHandler() {
            @Override
            public void onLocationRequest(AMapLocation aMapLocation) {
                // Stored before the null and error checks, so a failed fix is kept as well.
                mMapLocation = aMapLocation;
                if (null != aMapLocation) {
                    Logs.d("qm", "定位结果------" + aMapLocation.getErrorCode());
                    // An error code of 0 means the fix succeeded; only then is the address request
                    // repeated with real coordinates.
                    if (aMapLocation.getErrorCode() == 0) {
                        //获取到定位信息
                        mPresenter.getLocationByLonlat(String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()));
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        Logs.e("qm", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });

    }

    //根据是否选择拼安豆设置金额
    private void setTotalPrice() {
        // Returns before any view is set, so until the cart exists the price texts keep whatever
        // the layout shows.
        if (cartList == null) {
            return;
        }
        int cartSize = 0;
        BigDecimal bigPrice = new BigDecimal(0);

        String deliveryCode = mAdapter.getDeliveryMethodCode();
        if (!StringUtil.isEmpty(deliveryCode) && "0".equals(deliveryCode)) {
            //配送方式为"0"时加配送费
            BigDecimal deliverFeeBig = new BigDecimal(mDeliverFee);
            bigPrice = bigPrice.add(deliverFeeBig);
        }

        cartSize = cartList == null ? 0 : cartList.size();
        for (int i = 0; i < cartSize; i++) {
            // For free orders the goods loop adds nothing, so the sum is the delivery fee under
            // code "0" and zero otherwise.
            if (mFreeReceive) {
                break;
            }

            ShopCardInfoBean.GoodsInfoBean cartInfo = cartList.get(i);
            if (cartInfo != null) {
                // Each line adds aim price times quantity; for example 12.50 × 2 is 25.00, and
                // with a fee of 3 under code "0" the sum becomes 28.00.
                bigPrice = bigPrice.add(cartInfo.getAimPrice().multiply(new BigDecimal(cartInfo.getProductQuantity())));
            }
        }
        String sumPrice = getString(R.string.total_sum_);
        // Formatting a BigDecimal with "%.2f" rounds half up, so 25.005 shows as 25.01.
        sumPrice = sumPrice + TxtUtil.replacePrice(String.format("%.2f", bigPrice));
        tvSumPrice.setText(sumPrice);

        //计算可抵扣的品安豆数量
        if (isSelectPingAnDou && mMerchantPaysBean != null && mMerchantPaysBean.isCanUsedPingAnd()) {
            // The merchant's own rule takes priority whenever its pay info allows beans; the
            // deduction branch applies only when it does not.
            pingAnDouCount = DisplayPingAnInfoUtil.getDikouPinAndouCount(mMerchantPaysBean, bigPrice);
        } else if (isSelectPingAnDou && mPingAnDeduction > 0) {
            pingAnDouCount = DisplayPingAnInfoUtil.canUsePinganCount(mPingAnDeduction, bigPrice, mPointCount);
        } else {
            pingAnDouCount = 0;
        }
        // The shown discount is the bean count divided by the rate from getRateOfPingAndou; for
        // example 250 beans at a rate of 100 shows 2.50.
        String youHuiPrice = getString(R.string.preferential_) + TxtUtil.replacePrice(String.format("%.2f",
                Double.valueOf((double) pingAnDouCount / DisplayPingAnInfoUtil.getRateOfPingAndou(mMerchantPaysBean))));
        tvYouHuiPrice.setText(youHuiPrice);

        //设置其他优惠
        mAdapter.updateMerchantPayBean(mMerchantPaysBean, bigPrice);

        // Subtraction follows the same order as the count above. The mPingAnDeduction branch also
        // needs the toggle, as the count above does.
        if (isSelectPingAnDou && mMerchantPaysBean != null && mMerchantPaysBean.isCanUsedPingAnd()) {
            // Here the deducted amount is derived from the sum itself, so continuing the example
            // above, 28.00 minus a 2.50 deduction leaves 25.50 due.
            BigDecimal dikouAmount = DisplayPingAnInfoUtil.getDikouAmount(mMerchantPaysBean, bigPrice);
            bigPrice = bigPrice.subtract(dikouAmount);
        } else if (isSelectPingAnDou && mPingAnDeduction > 0) {
            double diDoubleLower = DisplayPingAnInfoUtil.dikouAmount(pingAnDouCount);
            // This branch converts the bean count to an amount and subtracts it as a double; the
            // "%.2f" below rounds away any binary fraction left by the new BigDecimal.
            bigPrice = new BigDecimal(bigPrice.doubleValue() - diDoubleLower);
        }

        tvNeedPay.setText(TxtUtil.replacePrice(String.format("%.2f", bigPrice)));
    }

    @OnClick({R.id.tv_confirm_food_order_submit})
    public void onClick(View view) {
        // Only the submit button is bound to this handler.
        if (view.getId() == R.id.tv_confirm_food_order_submit) {

            String deliverCode = mAdapter.getDeliveryMethodCode();
            // An address is required unless the adapter's delivery code is "3" or "1", or there is
            // no cart at all.
            if (!deliverCode.equals("3") && !deliverCode.equals("1") &&
                    mShopCardInfoBean != null && addressBean == null) {
                // Shows the add-address prompt and stops; nothing is submitted until an address
                // exists.
                showTipDialog();
                return;

            }
            //现场下单
            if ("2".equals(mOrderBusinessType)) {
                // Scene orders ("2") skip the pay tip dialog and the free-receive routing and go
                // straight to submitSceneOrder.
                SubmitShopOrderBean submitSceneBean = buildSubmitOrder();
                if (submitSceneBean != null) {
                    mPresenter.submitSceneOrder(submitSceneBean);
                }
            } else {
                //配送方式为"3"时先弹框提示再提交
                if ("3".equals(mAdapter.getDeliveryMethodCode())) {
                    // While the tip is still enabled, the dialog's sure button calls
                    // submitComfirmOrder itself, which is why this path returns here.
                    if (displayShopPayTip) {
                        showShopPayTipDialog();
                        return;
                    }
                }
                submitComfirmOrder();
            }

        }
    }

    /**
     * Sends the order to the share or business endpoint according to mFreeReceive.
     */
    private void submitComfirmOrder() {
        SubmitShopOrderBean submitBean = buildSubmitOrder();
        // Null means buildSubmitOrder has already shown the out-of-range toast.
        if (submitBean == null) {
            return;
        }

        if (mFreeReceive) {
            mPresenter.submitShareShopOrder(submitBean);
        } else {
            mPresenter.submitBusiOrder(submitBean);
        }
    }

    /**
     * Builds a request with exactly one BuyInfoSetBean; it returns null only when delivery code
     * "0" is chosen and the merchant distance says the address is out of range.
     */
    private SubmitShopOrderBean buildSubmitOrder() {
        SubmitShopOrderBean submitBean = new SubmitShopOrderBean();
        submitBean.setOrderType("1");
        submitBean.setOrderChannel("3");

        List<SubmitShopOrderBean.BuyInfoSetBean> buyInfoSet = new ArrayList<>();
        SubmitShopOrderBean.BuyInfoSetBean buyInfoBean = new SubmitShopOrderBean.BuyInfoSetBean();
        buyInfoBean.setOrderBusinessType(mOrderBusinessType);
        buyInfoBean.setUserRemark(remark);
        // Repeats the range check from loadMerDistance, because the user can switch to code "0"
        // after that toast was shown.
        if (mMerDistanceBean != null && !mMerDistanceBean.isInDeliveryRange() && "0".equals(mAdapter.getDeliveryMethodCode())) {
            ToastUtil.showToast(mContext, getString(R.string.out_of_send_distance_unsuport));
            return null;
        }

        buyInfoBean.setDeliveryMethod(mAdapter.getDeliveryMethodCode());
        // Uses the count from the last setTotalPrice run, which is why every input change
        // recalculates the total.
        if (isSelectPingAnDou && pingAnDouCount > 0) {
            buyInfoBean.setPingAnNumber(String.valueOf(pingAnDouCount));

        }

        if (addressBean != null) {
            // The address parts are joined with no separators between them.
            String address = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getStreet()
                    + addressBean.getAddress();
            buyInfoBean.setAddress(address);
            buyInfoBean.setName(addressBean.getName());
            buyInfoBean.setPhone(addressBean.getPhone());
            if (!StringUtil.isEmpty(addressBean.getLat())) {
                // Converting through Double.parseDouble normalises the text, so "30.50" is sent as
                // "30.5".
                buyInfoBean.setLat(String.valueOf(Double.parseDouble(addressBean.getLat())));
            }
            if (!StringUtil.isEmpty(addressBean.getLon())) {
                buyInfoBean.setLon(String.valueOf(Double.parseDouble(addressBean.getLon())));
            }
        } else {
            // Without an address, the cached nickname, phone and cached location are sent instead.
            buyInfoBean.setName(DemoCache.getNickName());
            buyInfoBean.setPhone(DemoCache.getUserPhone());
            if (DemoCache.getLocationBean() != null) {
                buyInfoBean.setLon(String.valueOf(DemoCache.getLocationBean().getLongitude()));
                buyInfoBean.setLat(String.valueOf(DemoCache.getLocationBean().getLatitude()));
            }
        }
        if (mShopCardInfoBean != null) {
            buyInfoBean.setMerchantId(mShopCardInfoBean.getMerchantId());
        }
        //领取免费商品
        if (mFreeReceive) {
            // A free order sends only the first product's id, while any other order sends every
            // cart line with its attributes.
            buyInfoBean.setGoodsSet(getMallGoodIdList());
        } else {
            buyInfoBean.setGoodsSet(getCartValueBean());
        }

        buyInfoSet.add(buyInfoBean);

        submitBean.setBuyInfoSet(buyInfoSet);
        return submitBean;
    }

    /**
     * Returns null when either the cart or the address is absent, and the callers pass that result
     * straight to loadDistance.
     */
    private merchantDistanceSubBean buildDistanceSubBean() {
        if (mShopCardInfoBean == null || addressBean == null) {
            return null;
        }
        merchantDistanceSubBean subvalue = new merchantDistanceSubBean();
        subvalue.setId(mShopCardInfoBean.getMerchantId());
        // The address's coordinate strings are passed as they are, without the parsing done in
        // buildSubmitOrder.
        subvalue.setUserLat(addressBean.getLat());
        subvalue.setUserLon(addressBean.getLon());

        return subvalue;
    }


    @Override
    public void loadCountDataSuccess(CountSubBean countSubBean) {
        // Ignored unless the response succeeded and carries data, in which case mPointCount keeps
        // its last value.
        if (countSubBean.isSuccess() && countSubBean.getData() != null) {
            mPointCount = countSubBean.getData().getPoint();
            mAdapter.setPointCount(mPointCount);
            setTotalPrice();
        }
    }

    /**
     * Produces one goodsSetBean per cart line, copying the product id, quantity and every
     * attribute id with its value ids.
     */
    private List<SubmitShopOrderBean.goodsSetBean> getCartValueBean() {
        List<SubmitShopOrderBean.goodsSetBean> valueSetList = new ArrayList<>();
        int cartSize = cartList == null ? 0 : cartList.size();
        for (int i = 0; i < cartSize; i++) {
            ShopCardInfoBean.GoodsInfoBean cartInfo = cartList.get(i);
            SubmitShopOrderBean.goodsSetBean valueBean = new SubmitShopOrderBean.goodsSetBean();
            valueBean.setProductId(cartInfo.getProductId());
            valueBean.setProductQuantity(cartInfo.getProductQuantity());
            List<SubmitShopOrderBean.AttrInfoSetBean> AttrInfoSetBean = new ArrayList<>();

            List<ShopCardInfoBean.ProAttriBean> proAtrrSet = cartInfo.getProductAtrrSet();
            int cartAttrSize = proAtrrSet == null ? 0 : proAtrrSet.size();
            for (int j = 0; j < cartAttrSize; j++) {
                ShopCardInfoBean.ProAttriBean proAttri = proAtrrSet.get(j);
                SubmitShopOrderBean.AttrInfoSetBean attriBean = new SubmitShopOrderBean.AttrInfoSetBean();
                attriBean.setId(proAttri.getId());
                attriBean.setValueIdList(proAttri.getValueIdList());
                AttrInfoSetBean.add(attriBean);
            }
            valueBean.setAttrInfoSet(AttrInfoSetBean);
            // The same promotion id is set on every line, not just the first.
            if (!StringUtil.isEmpty(mMallPromotionGoodsId)) {
                valueBean.setMallPromotionGoodsId(mMallPromotionGoodsId);
            }
            valueSetList.add(valueBean);
        }
        return valueSetList;

    }

    /**
     * Sends only the first cart item's product id, with no quantity or attributes; an empty cart
     * gives an empty list.
     */
    private List<SubmitShopOrderBean.goodsSetBean> getMallGoodIdList() {
        List<SubmitShopOrderBean.goodsSetBean> valueList = new ArrayList<>();

        if (cartList != null && !cartList.isEmpty()) {
            ShopCardInfoBean.GoodsInfoBean shopCart = cartList.get(0);
            SubmitShopOrderBean.goodsSetBean goodsBean = new SubmitShopOrderBean.goodsSetBean();
            goodsBean.setProductId(shopCart.getProductId());
            valueList.add(goodsBean);
        }
        return valueList;
    }

    @Override
    public void submitShopOrderResult(PayOrderStrBean mStrBean) {
        if (mStrBean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.order_success));
            // Tells listeners of this action to refresh the shopping cart after a successful
            // order.
            Intent intent = new Intent("com.brivadex.qm.refresh_ShopCart_Buy");
            sendBroadcast(intent);
            //跳转到支付
            PayOrderStrBean.PayOrderResultBean resultBean = mStrBean.getData();
            // A result that needs no payment skips the payment screen and opens the order list.
            if (resultBean.isNeedPay()) {
                Intent mIntent = new Intent(mContext, PayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("OrderPayBean", resultBean);
                // Scene orders ("2") pay with style "2", and every other business type pays with
                // style "3".
                if ("2".equals(mOrderBusinessType)) {
                    mIntent.putExtra("PayStyle", "2");
                } else {
                    mIntent.putExtra("PayStyle", "3");
                }
                if (mMerchantPaysBean != null && !StringUtil.isEmpty(mMerchantPaysBean.getId())) {
                    mIntent.putExtra("MerchantId", mMerchantPaysBean.getId());
                }
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            } else {
                startActivity(new Intent(mContext, MyOrderActivity.class));
            }

            // The screen closes only on success; a failed submit leaves it open so the user can
            // try again.
            finish();
        }
    }

    @Override
    public void loadMerchantPaysInfo(MerchantPaysStrBean beanStr) {
        if (beanStr.isSuccess(this)) {
            mMerchantPaysBean = beanStr.getData();
            //设置抵扣金额
            if (!StringUtil.isEmpty(mMallPromotionGoodsId)) {
                // The promotion deduction from the intent overrides the value in the merchant's
                // pay info.
                mMerchantPaysBean.setPingAnDeduction(new BigDecimal(mPingAnDeduction));
            }
            // Reselects beans so the first total after pay info arrives includes the deduction.
            isSelectPingAnDou = true;
            setTotalPrice();
        }
    }

    @Override
    public void getLocationInfoView(ReceiveAddressStrBean str) {
        if (str.isSuccess(this)) {
            List<ReceiveAddressBean> listAdd = str.getData();
            if (listAdd != null && !listAdd.isEmpty()) {
                // Only the first returned address is used, and it immediately triggers a distance
                // request.
                addressBean = listAdd.get(0);
                //定位到当前地址 则去请求商户距离
                mPresenter.loadDistance(buildDistanceSubBean());
            } else {
                // An empty list clears any address chosen earlier.
                addressBean = null;
            }
            mAdapter.updateAddress(addressBean);
            setTotalPrice();
        }

    }


    @Override
    public void loadBusiInfo(BusinessInfoStrBean beanStr) {

        // Only a successful response carrying data updates anything.
        if (beanStr.isSuccess()) {
            mBusinessInfoBean = beanStr.getData();
            if (mBusinessInfoBean != null) {
                // Safe to dereference, since this request is made only when the cart bean exists.
                mShopCardInfoBean.setMerchantName(mBusinessInfoBean.getName());
                // buidlDelivery reads these delivery types, so if the distance response comes
                // first it sees the intent's types instead.
                mShopCardInfoBean.setDeliveryTypeSet(mBusinessInfoBean.getDeliveryTypeSet());
                if (!StringUtil.isEmpty(mBusinessInfoBean.getDeliveryFee())) {
                    // The merchant's fee replaces the fee from the intent, both here and in the
                    // adapter.
                    mDeliverFee = Double.valueOf(mBusinessInfoBean.getDeliveryFee());
                    mAdapter.setDeliverFee(Double.valueOf(mBusinessInfoBean.getDeliveryFee()));
                }
                mAdapter.notifyDataSetChanged();
                setTotalPrice();
            }
        }
    }

    /**
     * Re-runs the address lookup when another screen broadcasts that the receiving address
     * changed.
     */
    class ConfirmFoodAddressChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.brivadex.ChangeReceiverAddress".equals(intent.getAction())) {
                if (mMapLocation != null) {
                    // Without a stored fix it falls back to "0","0", like the first request in
                    // initView.
                    mPresenter.getLocationByLonlat(String.valueOf(mMapLocation.getLongitude()), String.valueOf(mMapLocation.getLatitude()));
                } else {
                    mPresenter.getLocationByLonlat("0", "0");
                }
            }
        }
    }

    @Override
    public void loadMerDistance(MerDistanceStrBean str) {
        if (str.isSuccess(this)) {
            mMerDistanceBean = str.getData();
            // The distance is stored before this check, but no toast or view update happens while
            // the screen is finishing.
            if (isFinishing()) {
                return;
            }
            if (mMerDistanceBean != null && !mMerDistanceBean.isInDeliveryRange() && "0".equals(mAdapter.getDeliveryMethodCode())) {
                ToastUtil.showToast(mContext, getString(R.string.out_of_send_distance_unsuport));
            }
            // Runs before the adapter update, so the adapter redraws with the delivery code that
            // buidlDelivery chose.
            buidlDelivery();
            mAdapter.updateMerDistanceBean(mMerDistanceBean);

            setTotalPrice();

        }
    }

    //构建配送方式
    private void buidlDelivery() {
        // The first entry equal to "3" or "2" wins; for example ["0","2","3"] gives "2". If
        // neither appears, the adapter keeps its current code.
        if (mShopCardInfoBean == null) {
            return;
        }
        String deliveryCode = null;
        List<String> deliverySet = mShopCardInfoBean.getDeliveryTypeSet();
        int size = deliverySet == null ? 0 : deliverySet.size();
        for (int i = 0; i < size; i++) {
            String deliveryType = deliverySet.get(i);
            if (!StringUtil.isEmpty(deliveryType) && "3".equals(deliveryType)) {
                deliveryCode = "3";
                break;
            } else if (!StringUtil.isEmpty(deliveryType) && "2".equals(deliveryType)) {
                deliveryCode = "2";
                break;
            }
        }
        //配送方式不为空 表示不是默认
        if (!StringUtil.isEmpty(deliveryCode)) {
            mAdapter.setDeliveryCode(deliveryCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result that carries "SelectAddress" replaces the address; cancelling the picker
        // keeps the old one.
        if (requestCode == Result_Code_Address && data != null && data.hasExtra("SelectAddress")) {
            //选择地址成功返回
            addressBean = (ReceiveAddressBean) data.getSerializableExtra("SelectAddress");
            // The adapter shows the chosen address first, and the distance request follows.
            mAdapter.updateAddress(addressBean);
            //选择了地址 计算距离
            mPresenter.loadDistance(buildDistanceSubBean());
        }

        //添加地址成功返回
        if (resultCode == Add_New_Address_Success) {
            // Without a fix, empty strings are sent instead of the "0","0" used elsewhere.
            String longitude = "";
            String latitude = "";
            if (mMapLocation != null) {
                longitude = String.valueOf(mMapLocation.getLongitude());
                latitude = String.valueOf(mMapLocation.getLatitude());
            }
            mPresenter.getLocationByLonlat(longitude, latitude);
        } else if (requestCode == Result_Code_Remark && data != null && data.hasExtra("RemarkInfo")) {
            // An empty remark is still stored and sent on submit, but the adapter is updated only
            // with a non-empty one.
            remark = data.getStringExtra("RemarkInfo");
            if (!StringUtil.isEmpty(remark)) {
                mAdapter.setRemark(remark);
            }
        }
    }

    private void showTipDialog() {
        // The dialog is created once, but its listener is set again each time it is shown.
        if (tipDialog == null) {
            tipDialog = new AgreemTipDialog(this, getString(R.string.had_no_add_address)
                    , getString(R.string.add_now));
        }
        tipDialog.setOnAgreementDialogClickListener(new AgreemTipDialog.OnAgreementTipDialogHandler() {
            @Override
            public void onSureClick(AgreemTipDialog mDialog) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // Started with Add_New_Address_Success as the request code; the return is handled
                // in onActivityResult.
                startActivityForResult(intent, Add_New_Address_Success);
            }
        });

        tipDialog.show();
    }

    private void showShopPayTipDialog() {
        if (mShopPayTipDialog == null) {
            mShopPayTipDialog = new ConfirmShopPayTipDialog(mContext);
        }
        mShopPayTipDialog.setOnTipDialogClick(new ConfirmShopPayTipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(ConfirmShopPayTipDialog dialog) {
                // Confirming turns the tip off for the rest of this screen and submits straight
                // away.
                displayShopPayTip = false;
                submitComfirmOrder();
            }

            @Override
            public void OnNoTipAgainClick() {
                // Opting out saves the preference for this account and turns the tip off, but does
                // not submit; the user has to press submit again.
                displayShopPayTip = false;
                PreferencesNoClear.saveShopShoppingNoTip(DemoCache.getAccount());
            }
        });
        mShopPayTipDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and removes the receiver registered in initView.
        requestLocation.clear();
        unregisterReceiver(mReceiver);
    }

    private void registerReciever() {
        IntentFilter filter = new IntentFilter("com.brivadex.ChangeReceiverAddress");
        registerReceiver(mReceiver, filter);
    }

}
