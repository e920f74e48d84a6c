/*
 * Shows the detail screen for one purchased-goods order and keeps it current. start() passes a
 * parent order id, an optional pay amount and an optional merchant id; initView reads them, builds
 * lookup maps and asks the presenter for the order detail and, if a merchant id is given, the
 * merchant's info. The presenter answers through the view callbacks: the order detail picks one
 * child order to show and then requests logistics, and the merchant info fills the phone and
 * pickup rows. Clicks open the report and call bottom sheets, the dialer, a map and the refund
 * screens. A receiver registered in initView and unregistered in onDestroy reloads the order when
 * the order-change broadcast arrives.
 */
package com.brivadex.qm.booking.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.ShopPurOrderAdapter;
import com.brivadex.qm.booking.bean.LogisticInfoBean;
import com.brivadex.qm.booking.model.entity.ExpressLogiSubBean;
import com.brivadex.qm.booking.model.entitystr.LogisticInfoStrBean;
import com.brivadex.qm.booking.presenter.ProOrderDetailPresenter;
import com.brivadex.qm.booking.view.LoadLogisticInfoView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean;
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity;
import com.brivadex.qm.my.bean.BusinessInfoBean;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.my.model.entitystr.BusinessInfoStrBean;
import com.brivadex.qm.my.view.LoadBusinessInfoView;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.util.QrCodeUtil;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.window.dialog.TipDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements four presenter callback interfaces, and initView passes this same instance as all
 * four, so every presenter result comes back through methods of this class.
 */
public class ProOrderDetailActivity extends BaseActivity implements LoadUserOrderDetailView, OnReportInfoView, LoadBusinessInfoView, LoadLogisticInfoView {
    @BindView(R.id.recyclerview_pro_order_detail)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pro_order_detail_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_pro_order_detail_express_no)
    TextView tvExpressOrderNo;
    @BindView(R.id.tv_pro_order_detail_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_pro_order_detail_info_name)
    TextView tvShopName;
    @BindView(R.id.tv_pro_order_detail_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_pro_order_detail_shop_phone2)
    TextView tvShoperPhone;
    @BindView(R.id.tv_pro_order_detail_mobile)
    TextView tvUserPhone;
    @BindView(R.id.tv_pro_order_detail_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_pro_order_detail_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_pro_order_detail_take_busi_address)
    TextView tvTakeShopAddress;
    @BindView(R.id.tv_pro_order_detail_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_pro_order_detail_send_method)
    TextView tvSendMethod;
    @BindView(R.id.tv_pro_order_detail_orderno)
    TextView tvOrderNo;
    @BindView(R.id.tv_pro_order_detail_create_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pro_order_detail_paymethod)
    TextView tvPayMethod;
    @BindView(R.id.tv_pro_order_detail_remark)
    TextView tvRemark;
    @BindView(R.id.tv_pro_order_logistic_status)
    TextView tvLogisticStatus;
    @BindView(R.id.tv_pro_order_logistic_des)
    TextView tvLogisticDes;
    @BindView(R.id.tv_pro_order_logistic_time)
    TextView tvLogisticTime;
    @BindView(R.id.layout_order_detail_express_info)
    LinearLayout layoutExpress;
    @BindView(R.id.layout_order_detail_shoper_info)
    LinearLayout layoutShoperInfo;
    @BindView(R.id.layout_order_detail_take_info)
    LinearLayout layoutTakeInfo;
    @BindView(R.id.layout_pro_order_logistic_info)
    LinearLayout layoutLogistic;
    @BindView(R.id.layout_pro_order_detail_hexiao)
    LinearLayout layoutHexiao;

    @BindView(R.id.img_orderdetail_head_qrcode)
    ImageView imgQrCode;
    @BindView(R.id.img_orderdetail_head_status)
    ImageView imgTaskStatus;
    @BindView(R.id.tv_orderdetail_head_code_number)
    TextView tvCodeNum;
    @BindView(R.id.tv_orderdetail_head_qrcode_mask)
    TextView tvOrderMask;
    @BindView(R.id.tv_pro_detail_code_expand)
    TextView tvExpand;

    @BindView(R.id.rlayout_coordinator_report)
    RelativeLayout rlayoutReport;
    @BindView(R.id.rlayout_my_order_detail_call)
    RelativeLayout rlayoutCall;

    @BindView(R.id.layout_pro_order_detail_qrcode_info)
    LinearLayout layoutQrCode;
    @BindView(R.id.tv_my_order_detail_call_phone_number)
    TextView tvCallNumber;
    @BindView(R.id.tv_my_order_detail_call_phone_number2)
    TextView tvCallNumber2;

    ShopPurOrderAdapter mAdapter;
    ProOrderDetailPresenter mPresenter;
    String mOrderParentId;
    String mMerchantId;
    /**
     * Pay-method code to display name, filled in initView from two parallel string arrays.
     * refreshDetailInfoView looks up the chosen child order's pay method here.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Delivery-method code to label for codes "0", "1" and "2". Code "3" has no entry, so
     * setDeliveryMethod shows an empty label for it.
     */
    HashMap<String, String> methodMap = new HashMap<>();
    /**
     * The child order whose fields fill the header and status rows. It is the first child order,
     * or the first one with a refund applied. It stays null until a successful detail load with at
     * least one child.
     */
    BusiOrderDetailInfoBean mOrderDetailInfoBean;
    TipDialog reportTipDialog;
    BottomSheetBehavior reportHavior;
    BottomSheetBehavior callBehavior;
    /**
     * Parent order from the detail response. It supplies the express name, express number and
     * phone for the logistics request and the tracking screen.
     */
    OrderInfoBean mOrderInfoBean;
    /**
     * Merchant info set by loadBusiInfo. It stays null when no merchant id was passed or the load
     * failed, and the call, map and phone-number actions return early in that case.
     */
    BusinessInfoBean mBusinessInfoBean;

    @BindView(R.id.tv_scene_order_detail_cancel_order)
    TextView tvApplyRefund;
    @BindView(R.id.tv_scene_order_detail_tip)
    TextView tvOrderStatus;
    @BindView(R.id.tv_scene_order_detail_refund_detail)
    TextView tvRefundDetail;

    /**
     * Written by the worker thread in buildQrCode and read on the main thread in mHandler, so the
     * image appears only after that thread posts its message.
     */
    Bitmap bitmap = null;
    /**
     * Created while the activity object is built, so it uses that thread's looper. It ignores the
     * message contents and simply shows whatever bitmap is set.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (bitmap != null) {
                imgQrCode.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * A negative amount leaves out the PayAmount extra, so initView leaves the amount text as the
     * layout has it. For example, -1 adds no extra, while 0 is shown as "0.0".
     */
    public static void start(Context context, String orderParentId, String merchantId, double amount) {
        Intent intent = new Intent(context, ProOrderDetailActivity.class);
        intent.putExtra("OrderParentId", orderParentId);
        if (amount >= 0) {
            intent.putExtra("PayAmount", amount);
        }
        intent.putExtra("MerchantId", merchantId);
        context.startActivity(intent);
    }


    @Override
    public int contentViewId() {
        return R.layout.activity_pro_order_detail;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.order_detail));
        if (getIntent().hasExtra("OrderParentId")) {
            mOrderParentId = getIntent().getStringExtra("OrderParentId");
        }
        if (getIntent().hasExtra("PayAmount")) {
            // The default value is never used, because hasExtra has already been checked.
            // String.valueOf formats the double, so 12.5 shows as "12.5".
            double amount = getIntent().getDoubleExtra("PayAmount", 0.00d);
            tvOrderAmount.setText(String.valueOf(amount));
        }
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }
        mPresenter = new ProOrderDetailPresenter(this, this,
                this, this);
        mAdapter = new ShopPurOrderAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        String[] values = getResources().getStringArray(R.array.pay_method);
        String[] methods = getResources().getStringArray(R.array.pay_method_name);
        // The second array must hold at least as many entries as the first. Entry i of pay_method
        // maps to entry i of pay_method_name.
        int length = values.length;

        for (int i = 0; i < length; i++) {
            map.put(values[i], methods[i]);
        }
        methodMap.put("0", mContext.getString(R.string.shoper_peisong));
        methodMap.put("1", mContext.getString(R.string.ziqu));
        methodMap.put("2", mContext.getString(R.string.kuaidi_peisong));
        // Both sheets start from their layout state. The click handler only switches them between
        // expanded and collapsed.
        reportHavior = BottomSheetBehavior.from(rlayoutReport);
        callBehavior = BottomSheetBehavior.from(rlayoutCall);
        // Runs even when the OrderParentId extra was absent, in which case mOrderParentId is null.
        // The answer arrives in loadUserOrderDetail.
        mPresenter.loadUserOrderDetail(mOrderParentId);
        // Without a merchant id, mBusinessInfoBean stays null. The call buttons then show the
        // no-phone toast, and the pickup-address map click does nothing.
        if (!StringUtil.isEmpty(mMerchantId)) {
            mPresenter.loadBusiInfo(mMerchantId);
        }
        //初始化广播对象
        registerBindCardReceiver();
    }

    @OnClick({R.id.tv_coordinator_report, R.id.img_title_menu, R.id.tv_coordinator_report_cancel,
            R.id.rlayout_coordinator_report, R.id.tv_pro_order_detail_call, R.id.tv_pro_order_detail_call2,
            R.id.tv_my_order_detail_call_phone_number, R.id.tv_my_order_detail_call_phone_number2,
            R.id.rlayout_my_order_detail_call, R.id.tv_my_order_detail_call_cancel,
            R.id.tv_pro_order_detail_info_name, R.id.layout_pro_order_logistic_info,
            R.id.layout_pro_order_detail_take_busi_address, R.id.tv_pro_detail_code_expand,
            R.id.tv_pro_order_detail_copy, R.id.tv_scene_order_detail_cancel_order,
            R.id.tv_scene_order_detail_refund_detail})
    public void onClick(View v) {
        // Dispatches on the clicked view id. The report and call sheets are expanded by one id
        // each and collapsed by a tap on their background layout or a cancel button.
        switch (v.getId()) {
            case R.id.img_title_menu:
                reportHavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.rlayout_coordinator_report:
            case R.id.tv_coordinator_report_cancel:
                //取消举报
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.rlayout_my_order_detail_call:
            case R.id.tv_my_order_detail_call_cancel:
                //取消电话
                callBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_coordinator_report:
                //举报
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Reporting needs the order id, because the confirm button sends it to the
                // presenter.
                if (!StringUtil.isEmpty(mOrderParentId)) {
                    showReportTipDialog();
                }
                break;
            case R.id.tv_my_order_detail_call_phone_number:
                String phoneNumber = getFirstBusiPhone();
                // Returning here also skips the collapse below, so the call sheet stays open when
                // there is no number.
                if (StringUtil.isEmpty(phoneNumber)) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in. The user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
                //取消电话
                callBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_my_order_detail_call_phone_number2:
                // With no comma in the contact number, this returns the whole number, just like
                // the first row does.
                String phoneNumber2 = getSecondBusiPhone();
                if (StringUtil.isEmpty(phoneNumber2)) {
                    return;
                }
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber2));
                startActivity(intent2);
                //取消电话
                callBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_pro_order_detail_call:
            case R.id.tv_pro_order_detail_call2:
                //展开电话
                if (mBusinessInfoBean == null || StringUtil.isEmpty(mBusinessInfoBean.getContactNumber())) {
                    ToastUtil.showToast(mContext, getString(R.string.had_not_business_phone_number));
                    return;
                }
                callBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_pro_order_detail_info_name:
                if (mOrderDetailInfoBean == null) {
                    return;
                }
                // The shop page opens only for orders where isBusinessGoodPay is true. Other
                // orders ignore the tap.
                if (mOrderDetailInfoBean.isBusinessGoodPay()) {
                    ShopDetailInfoActivity.start(mContext, mOrderDetailInfoBean.getMerchantId(), mOrderDetailInfoBean.getOrderBusinessType());
                }
                break;
            case R.id.layout_pro_order_logistic_info:
                if (mOrderInfoBean != null) {
                    // Opens the tracking screen with the same express name, number and phone that
                    // loadLogisticOrderInfo sends to the presenter.
                    LogisticOrderActivity.start(mContext, mOrderInfoBean.getExpressDeliveryName(), mOrderInfoBean.getExpressDeliveryNo(), mOrderInfoBean.getPhone());
                }
                break;
            case R.id.tv_pro_order_detail_copy:
                if (this.mOrderDetailInfoBean != null) {
                    TxtUtil.copyString(mContext, mOrderDetailInfoBean.getOrderNo());
                    ToastUtil.showToast(mContext, getString(R.string.had_copy));
                }
                break;
            case R.id.layout_pro_order_detail_take_busi_address:
                //打开地图
                if (mBusinessInfoBean == null) {
                    return;
                }
                // Only the latitude is checked for emptiness. A parse failure is caught, and the
                // map screen still starts, without Lat and Lon, or with only Lat if just the
                // longitude fails to parse.
                if (StringUtil.isEmpty(mBusinessInfoBean.getLat())) {
                    return;
                }
                Intent intent3 = new Intent(mContext, DisplayMarkerMapActivity.class);
                try {
                    intent3.putExtra("Lat", Double.parseDouble(mBusinessInfoBean.getLat()));
                    intent3.putExtra("Lon", Double.parseDouble(mBusinessInfoBean.getLon()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent3.putExtra("ShortAddressName", mBusinessInfoBean.getAddress());
                intent3.putExtra("Street", mBusinessInfoBean.getStreet());
                startActivity(intent3);
                break;
            case R.id.tv_pro_detail_code_expand:
                // Toggles the QR code block each time the expand text is tapped.
                if (layoutQrCode.getVisibility() == View.VISIBLE) {
                    layoutQrCode.setVisibility(View.GONE);
                } else {
                    layoutQrCode.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_scene_order_detail_cancel_order:
                //退款
                Intent intent4 = new Intent(mContext, RefundOrderActivity.class);
                // Both refund screens receive only the parent order id.
                intent4.putExtra("OrderParentId", mOrderParentId);
                startActivity(intent4);
                break;
            case R.id.tv_scene_order_detail_refund_detail:
                //退款详情
                Intent intent5 = new Intent(mContext, RefundDetailActivity.class);
                intent5.putExtra("OrderParentId", mOrderParentId);
                startActivity(intent5);
                break;
        }
    }

    /**
     * Requests logistics only when the parent order has an express number; otherwise the logistics
     * layout keeps its layout state. The result returns through loadLogisticInfoData.
     */
    private void loadLogisticOrderInfo() {
        if (mOrderInfoBean == null) {
            return;
        }
        if (!StringUtil.isEmpty(mOrderInfoBean.getExpressDeliveryNo())) {
            ExpressLogiSubBean logiSubBean = new ExpressLogiSubBean();
            logiSubBean.setExpressCompanyName(mOrderInfoBean.getExpressDeliveryName());
            logiSubBean.setExpressNo(mOrderInfoBean.getExpressDeliveryNo());
            logiSubBean.setRecipientPhone(mOrderInfoBean.getPhone());
            mPresenter.loadLogisticInfo(logiSubBean);
        }
    }

    /**
     * Also runs again each time the order-change broadcast triggers a reload, so it must rebuild
     * all the shown state. Logistics is requested before the detail views refresh, and the two
     * responses may arrive in either order.
     */
    @Override
    public void loadUserOrderDetail(BusiOrderDetailInfoStrBean mStrBean) {
        if (mStrBean.isSuccess(this)) {
            mOrderInfoBean = mStrBean.getData();
            loadLogisticOrderInfo();
            if (mOrderInfoBean != null && mOrderInfoBean.getChildOrderList() != null && !mOrderInfoBean.getChildOrderList().isEmpty()) {
                orderDetailList = mStrBean.getData().getChildOrderList();
                if (orderDetailList != null && !orderDetailList.isEmpty()) {
                    // Picks a child order to show. For children [A, B with refund applied, C with
                    // refund applied], the default A is replaced by B, and the loop stops at B.
                    mOrderDetailInfoBean = orderDetailList.get(0);
                    for(BusiOrderDetailInfoBean infoBean : orderDetailList){
                        if(infoBean.isApplyRefunded()){
                            mOrderDetailInfoBean = infoBean;
                            break;
                        }
                    }
                }

                // Runs only when the order has at least one child order, so mOrderInfoBean and
                // mOrderDetailInfoBean are both set when it is called.
                refreshDetailInfoView();
            }
        }
    }

    @Override
    public void onReportResult(ResultBean bean) {
        // Nothing is shown on failure, apart from whatever isSuccess itself does.
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.report_success));
        }
    }

    @Override
    public void loadLogisticInfoData(LogisticInfoStrBean mStrBean) {
        if (mStrBean.isSuccess(this)) {
            // Passes the data on even if it is null. refreshLogisticView hides the layout in that
            // case.
            refreshLogisticView(mStrBean.getData());
        }
    }

    @Override
    public void loadBusiInfo(BusinessInfoStrBean mStrBean) {
        // Independent of the order detail load. It may arrive before or after it, and it only
        // touches the merchant phone, pickup address and call rows.
        if (mStrBean.isSuccess(this)) {
            mBusinessInfoBean = mStrBean.getData();
            if (mBusinessInfoBean != null) {
                // The shop phone row shows the raw contact number, commas included, while
                // refreshTakeInfo splits it for the call sheet.
                tvShopPhone.setText(mBusinessInfoBean.getContactNumber());
                refreshTakeInfo();
            }
        }
    }

    private void refreshTakeInfo() {
        if (mBusinessInfoBean == null) {
            return;
        }
        tvTakeShopAddress.setText(mBusinessInfoBean.getAddress());
        tvShoperPhone.setText(mBusinessInfoBean.getContactNumber());
        String phoneNumber = mBusinessInfoBean.getContactNumber();
        if (!StringUtil.isEmpty(phoneNumber)) {
            // A contact number holding a comma is shown as two call rows. For example, "111,222"
            // fills rows "111" and "222". With a trailing comma, as in "111,", split drops the
            // empty tail and gives one element. The second row then stays hidden and the first
            // row shows that element.
            if (phoneNumber.contains(",")) {
                String[] phoneArray = phoneNumber.split(",");
                if (phoneArray.length > 1) {
                    // Both the second row and its divider are made visible only when the split
                    // gives two or more parts. Any parts past the second are ignored.
                    tvCallNumber2.setVisibility(View.VISIBLE);
                    findViewById(R.id.view_order_detail_call_phone_line2).setVisibility(View.VISIBLE);
                    tvCallNumber.setText(getString(R.string.call_phone_number) + phoneArray[0]);
                    tvCallNumber2.setText(getString(R.string.call_phone_number) + phoneArray[1]);
                } else {
                    tvCallNumber.setText(getString(R.string.call_phone_number) + (phoneArray.length > 0 ? phoneArray[0] : ""));
                }
            } else {
                // With no comma, the full contact number goes in the first row.
                tvCallNumber.setText(getString(R.string.call_phone_number) + mBusinessInfoBean.getContactNumber());
            }
        }
    }

    /**
     * Full child order list given to the adapter. The header fields come only from
     * mOrderDetailInfoBean.
     */
    List<BusiOrderDetailInfoBean> orderDetailList;

    //刷新订单界面信息
    private void refreshDetailInfoView() {
        if (mOrderDetailInfoBean == null || orderDetailList == null) {
            return;
        }

        // The adapter gets every child order, even though the status and address rows describe
        // just the chosen one.
        mAdapter.update(orderDetailList);
        //判断是否有退款
        setOrderStatus(mOrderDetailInfoBean);

        setDeliveryMethod();
        tvShopName.setText(mOrderDetailInfoBean.getMerchantName());
        tvUserPhone.setText(mOrderDetailInfoBean.getPhone());
        tvUserName.setText(mOrderDetailInfoBean.getName());
        tvSendAddress.setText(mOrderDetailInfoBean.getAddress());
        tvSendTime.setText(mOrderDetailInfoBean.getExpectedDeliveryDateTime());
        tvOrderNo.setText(mOrderDetailInfoBean.getOrderNo());
        tvOrderTime.setText(mOrderDetailInfoBean.getCreatedTime());
        // An unknown pay-method code gives null from the map, which TextView shows as empty text.
        tvPayMethod.setText(map.get(mOrderDetailInfoBean.getPayMethod()));
        tvRemark.setText(mOrderDetailInfoBean.getUserRemark());
        // The express layout depends on the parent order, not on the chosen child order.
        if (!StringUtil.isEmpty(mOrderInfoBean.getExpressDeliveryName())) {
            layoutExpress.setVisibility(View.VISIBLE);
            tvExpressName.setText(mOrderInfoBean.getExpressDeliveryName());
            tvExpressOrderNo.setText(mOrderInfoBean.getExpressDeliveryNo());
        } else {
            layoutExpress.setVisibility(View.GONE);
        }
        //如果是核销码
        if ("3".equals(mOrderDetailInfoBean.getDeliveryMethod()) && mOrderDetailInfoBean.isBusinessGoodPay()) {
            layoutHexiao.setVisibility(View.VISIBLE);
            String orderParentId = mOrderDetailInfoBean.getParentOrderId();
            String orderNumber = "qmyy:11:" + orderParentId + ":" + mMerchantId;
            tvCodeNum.setText(orderParentId);
            buildQrCode(orderNumber);
            //判断任务状态
            if ("0".equals(mOrderDetailInfoBean.getOrderStatus()) || "1".equals(mOrderDetailInfoBean.getOrderStatus()) || "2".equals(mOrderDetailInfoBean.getOrderStatus())) {
                imgTaskStatus.setVisibility(View.GONE);
                tvOrderMask.setVisibility(View.GONE);
            } else {
                imgTaskStatus.setVisibility(View.VISIBLE);
                tvOrderMask.setVisibility(View.VISIBLE);
            }
        } else {
            layoutHexiao.setVisibility(View.GONE);
        }
    }

    private void setDeliveryMethod() {
        // An empty method counts as "0". Method "0" shows the merchant's delivery info, "1" or "3"
        // shows the pickup info, and any other code leaves both layouts unchanged. For example,
        // "1" shows the pickup layout with the ziqu label.
        String deliveryMethod = mOrderDetailInfoBean.getDeliveryMethod();
        if (StringUtil.isEmpty(deliveryMethod)) {
            deliveryMethod = "0";
        }
        if (deliveryMethod.equals("0")) {
            layoutTakeInfo.setVisibility(View.GONE);
            layoutShoperInfo.setVisibility(View.VISIBLE);
        } else if (deliveryMethod.equals("1") || deliveryMethod.equals("3")) {
            layoutTakeInfo.setVisibility(View.VISIBLE);
            layoutShoperInfo.setVisibility(View.GONE);
        }
        String method = methodMap.get(deliveryMethod);
        if (StringUtil.isEmpty(method)) {
            method = "";
        }
        tvSendMethod.setText(method);
    }

    private void refreshLogisticView(LogisticInfoBean mBean) {
        // Hidden when there is no data or the detail list is empty. This also hides a layout that
        // an earlier load had shown.
        if (mBean == null || mBean.getExpressDetail() == null || mBean.getExpressDetail().isEmpty()) {
            layoutLogistic.setVisibility(View.GONE);
            return;
        }
        layoutLogistic.setVisibility(View.VISIBLE);
        // getLogisticStatus supplies a string resource id here, not text.
        tvLogisticStatus.setText(getString(mBean.getLogisticStatus()));
        if (mBean.getExpressDetail() != null && !mBean.getExpressDetail().isEmpty()) {
            // Only the first entry of the express detail list is shown; the tracking screen opened
            // by the click handler gives the full history.
            LogisticInfoBean.ExpressDetailBean subBean = mBean.getExpressDetail().get(0);
            tvLogisticDes.setText(subBean.getContext());
            tvLogisticTime.setText(subBean.getTime());
        }
    }

    //举报提示框
    private void showReportTipDialog() {
        // The dialog is built once and reused. The confirm listener is set again on each call and
        // reports the current order id with code "4".
        if (reportTipDialog == null) {
            reportTipDialog = new TipDialog(this, false, getString(R.string.sure_to_report_this_order));
        }
        reportTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                mPresenter.reportInfo(mOrderParentId, "4");
            }
        });
        // Showing a dialog on an activity that is finishing is skipped.
        if (!isFinishing()) {
            reportTipDialog.show();
        }
    }

    /**
     * Returns the part before the first comma. For example, "111,222" gives "111", and "111" gives
     * "111". A missing merchant or an empty number gives "", which makes onClick return.
     */
    private String getFirstBusiPhone() {
        if (mBusinessInfoBean == null || StringUtil.isEmpty(mBusinessInfoBean.getContactNumber())) {
            return "";
        }
        String phoneNumber = mBusinessInfoBean.getContactNumber();
        if (phoneNumber.contains(",")) {
            String[] phoneArray = phoneNumber.split(",");
            return phoneArray[0];
        } else {
            return phoneNumber;
        }
    }

    /**
     * For example, "111,222" gives "222", "111," gives "" because split drops the empty tail, and
     * "111" gives the whole number.
     */
    private String getSecondBusiPhone() {
        if (mBusinessInfoBean == null || StringUtil.isEmpty(mBusinessInfoBean.getContactNumber())) {
            return "";
        }
        String phoneNumber = mBusinessInfoBean.getContactNumber();
        if (phoneNumber.contains(",")) {
            String[] phoneArray = phoneNumber.split(",");
            return phoneArray.length > 1 ? phoneArray[1] : "";
        } else {
            return phoneNumber;
        }
    }

    /**
     * The content is URL-decoded as UTF-8 first, so "%3A" would become ":". The square image,
     * sized from qrcode_width, is built on a new thread. Then an empty message makes mHandler set
     * the image on the main thread.
     */
    private void buildQrCode(String content) {
        if (com.netease.nim.uikit.common.util.string.StringUtil.isEmpty(content)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = QrCodeUtil.createQRImage(URLDecoder.decode(content,
                            "UTF-8"), getResources().getDimensionPixelOffset(R.dimen.qrcode_width), getResources().getDimensionPixelOffset(R.dimen.qrcode_width));
                    mHandler.sendEmptyMessage(0);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Both refund buttons are hidden first, then the apply-refund button is shown only for
     * statuses "1", "2" and "11" when a refund can be applied for and none has been applied. An
     * unknown status gives empty text.
     */
    private void setOrderStatus(BusiOrderDetailInfoBean bean) {
        if(bean == null){
            return;
        }
        if("1".equals(bean.getEffective())){
            tvOrderStatus.setText(getString(R.string.order_status_wuxiao));
        }
        tvRefundDetail.setVisibility(View.GONE);
        tvApplyRefund.setVisibility(View.GONE);
        String orderTxt = "";
        String parTxt = "";
        String refundTxt = "";
        if ("0".equals(bean.getOrderStatus())) {
            orderTxt = getString(R.string.order_status_waitpay);
        } else if ("1".equals(bean.getOrderStatus())) {
            if (bean.isCanApplyRefund() && !bean.isApplyRefunded()) {
                tvApplyRefund.setVisibility(View.VISIBLE);
            }
            orderTxt = getString(R.string.order_status_waitsend);
        } else if ("2".equals(bean.getOrderStatus())) {
            orderTxt = getString(R.string.order_status_waitreceive);
            //可申请退款，且未申请退款
            if (bean.isCanApplyRefund() && !bean.isApplyRefunded()) {
                tvApplyRefund.setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(bean.getOrderStatus())) {
            orderTxt = getString(R.string.order_status_waiteveluate);
        } else if ("4".equals(bean.getOrderStatus())) {
            orderTxt = getString(R.string.had_complete);
        } else if ("5".equals(bean.getOrderStatus())) {
            orderTxt = getString(R.string.order_status_pay_outtime);
        } else if ("8".equals(bean.getOrderStatus())) {
            orderTxt = getString(R.string.order_status_agree_cancel_refund);
        } else if ("9".equals(bean.getOrderStatus())) {
            orderTxt = getString(R.string.order_status_refund_complete);
        } else if ("10".equals(bean.getOrderStatus())) {
            orderTxt = getString(R.string.had_complete);
        } else if("11".equals(bean.getOrderStatus())){
            if (bean.isCanApplyRefund() && !bean.isApplyRefunded()) {
                tvApplyRefund.setVisibility(View.VISIBLE);
            }
            orderTxt = getString(R.string.order_status_wait_jiedan);
        }
        //判断是否有退款
        if (bean.isApplyRefunded()) {
            tvRefundDetail.setVisibility(View.VISIBLE);
            tvApplyRefund.setVisibility(View.GONE);
            // parTxt stays empty unless the refund is partial, so full-refund notes have no part
            // word.
            if (bean.isParRefund()) {
                parTxt = getString(R.string.part);
            }
            if ("1".equals(bean.getRefundStatus())) {
                refundTxt = getString(R.string.apply) + parTxt + getString(R.string.refund);
            } else if ("2".equals(bean.getRefundStatus())) {
                refundTxt = "商家同意" + parTxt + "退款待退款";
            } else if ("3".equals(bean.getRefundStatus())) {
                refundTxt = parTxt + getString(R.string.order_status_refund_complete);
            } else if ("4".equals(bean.getRefundStatus())) {
                refundTxt = "商家不同意" + parTxt + "退款";
            } else if ("5".equals(bean.getRefundStatus())) {
                refundTxt = getString(R.string.user_cancel) + parTxt + getString(R.string.refund);
            }
        }
        //有退款，状态拼接
        if (!StringUtil.isEmpty(refundTxt)) {
            orderTxt = orderTxt + "(" + refundTxt + ")";
        }
        // An order with effective "1" keeps the invalid-order text set above.
        tvOrderStatus.setText("1".equals(bean.getEffective()) ? getString(R.string.order_status_wuxiao) : orderTxt);
    }


    /**
     * Called once from initView. The receiver field is set when the activity object is built, so
     * it is non-null here.
     */
    private void registerBindCardReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brivadex.UserOrderChange");
        //注册动态方法
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Reloads the same parent order, so the result flows back through loadUserOrderDetail and
     * refreshes every order-based view.
     */
    class BroadcastOrderChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.loadUserOrderDetail(mOrderParentId);
        }
    }

    BroadcastOrderChangeReceiver receiver = new BroadcastOrderChangeReceiver();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        unregisterReceiver(receiver);
    }
}
