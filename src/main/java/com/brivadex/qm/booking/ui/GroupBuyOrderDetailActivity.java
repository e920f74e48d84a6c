/*
 * Shows one group-buy order. initView reads the parent order id and merchant id from the intent,
 * then asks the presenter for the order detail and the merchant info. Each result callback stores
 * its data in a field and pushes it into GroupOrderDetailAdapter. When the chosen child order is a
 * group buy, the order callback also requests the group-buy info and builds a QR code on a worker
 * thread, which hands the bitmap back through mHandler. A receiver registered in initView and
 * unregistered in onDestroy reloads the order or closes the page, and adapter clicks open other
 * screens using whichever fields have loaded.
 */
package com.brivadex.qm.booking.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.GroupOrderDetailAdapter;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;
import com.brivadex.qm.booking.iml.OnGroupBuyOrderDetailHandler;
import com.brivadex.qm.booking.model.entitystr.ShopGroupBuyInfoStrBean;
import com.brivadex.qm.booking.presenter.GroupBuyOrderPresenter;
import com.brivadex.qm.booking.view.LoadGroupBuyInfoView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean;
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity;
import com.brivadex.qm.my.bean.BusinessInfoBean;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.my.model.entitystr.BusinessInfoStrBean;
import com.brivadex.qm.my.view.LoadBusinessInfoView;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.util.QrCodeUtil;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 拼团订单详情页
 */
public class GroupBuyOrderDetailActivity extends BaseActivity
        implements LoadUserOrderDetailView, LoadGroupBuyInfoView
            , LoadBusinessInfoView {

    @BindView(R.id.recyclerview_group_order_detail)
    RecyclerView recyclerView;

    GroupOrderDetailAdapter mAdapter;
    GroupBuyOrderPresenter mPresenter;
    //商家信息
    BusinessInfoBean mBusinessInfoBean;

    /**
     * Parent order id from the intent. It is used for the first load, for each reload on the
     * order-change broadcast and for both refund screens, and stays null if the extra is absent.
     */
    String OrderParentId;
    String mMerchantId;
    /**
     * The child order this page shows. It is the first child flagged isApplyRefunded, otherwise
     * the first child, and stays null until a response with a non-empty child list arrives.
     */
    BusiOrderDetailInfoBean mBusiOrderDetailInfoBean;
    /**
     * Set only by loadGroupBuyInfoView, so it stays null for orders that are not group buys;
     * onItemClick forwards it as it is.
     */
    ShopGroupBuyBean mGroupBuyBean;
    /**
     * Parent order from the last successful detail load. The continue-pay click does nothing while
     * it is null.
     */
    OrderInfoBean mOrderInfoBean;
    @BindView(R.id.view_group_buy_order_detail_continue)
    View line;
    @BindView(R.id.rlayout_groupbuy_order_detail_continue)
    RelativeLayout rlayoutContinuePay;
    @BindView(R.id.tv_group_buy_order_detail_sum)
    TextView tvPayAmount;

    @Override
    public int contentViewId() {
        return R.layout.activity_group_buy_order_detail;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.order_detail));
        // Each extra is read only if present; a missing one leaves the field null, and that null
        // is passed to the presenter.
        if (getIntent().hasExtra("OrderParentId")){
            OrderParentId = getIntent().getStringExtra("OrderParentId");
        }
        if (getIntent().hasExtra("MerchantId")){
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }
        int space = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration_8);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(space));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupOrderDetailAdapter(this);
        recyclerView.setAdapter(mAdapter);
        setOnListener();
        // Registers the field receiver; onDestroy unregisters the same instance.
        registerBindCardReceiver();

        mPresenter = new GroupBuyOrderPresenter(this, this
                , this);
        // Order detail and merchant info are requested together. The click handlers below check
        // their fields for null because either result may not have arrived yet.
        mPresenter.loadUserOrderDetail(OrderParentId);
        mPresenter.loadBusiInfo(mMerchantId);
    }

    private void setOnListener() {
        mAdapter.setOnGroupBuyOrderDetailClickListener(new OnGroupBuyOrderDetailHandler(){

            @Override
            public void onItemClick() {
                // The group-buy screen receives the group-buy bean, possibly null, and, when a
                // child order is known, its product id under the key "ProduceId".
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("GroupBuyInfoBean", mGroupBuyBean);
                if (null != mBusiOrderDetailInfoBean) {
                    intent.putExtra("ProduceId", mBusiOrderDetailInfoBean.getProductId());
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onMerchantCallClick() {
                if (null == mBusinessInfoBean
                    || StringUtil.isEmpty(mBusinessInfoBean.getContactNumber())) {
                    ToastUtil.showToast(mContext, getString(R.string.had_not_business_phone_number));
                    return;
                }
                String str = mBusinessInfoBean.getContactNumber();
                // ContactNumber may hold several numbers separated by commas; for example "a,b"
                // gives a two-item dialog, one entry per number.
                String[] item = str.split(",");
                showListDialog(item);
            }

            @Override
            public void onRefundClick() {
                Intent intent = new Intent(mContext, RefundGroupOrderActivity.class);
                intent.putExtra("OrderParentId", OrderParentId);
                startActivity(intent);
            }

            @Override
            public void onRefundDetailClick() {
                Intent intent = new Intent(mContext, RefundDetailActivity.class);
                intent.putExtra("OrderParentId", OrderParentId);
                intent.putExtra("RefundType", "11");
                startActivity(intent);
            }

            @Override
            public void onNavigationClick() {
                // Navigation does nothing unless both coordinates are present. They are stored as
                // strings and parsed to doubles after trimming.
                if (mBusinessInfoBean == null
                        || StringUtil.isEmpty(mBusinessInfoBean.getLat())
                        || StringUtil.isEmpty(mBusinessInfoBean.getLon())){

                }else {
                    Intent intent = new Intent(mContext, DisplayMarkerMapActivity.class);
                    intent.putExtra("Lat",Double.parseDouble(mBusinessInfoBean.getLat().trim()));
                    intent.putExtra("Lon",Double.parseDouble(mBusinessInfoBean.getLon().trim()));
                    intent.putExtra("ShortAddressName",mBusinessInfoBean.getAddress());
                    intent.putExtra("Street",mBusinessInfoBean.getStreet());
                    startActivity(intent);
                }

            }
        });
    }

    @OnClick({R.id.layout_groupbuy_order_detail_continue_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_groupbuy_order_detail_continue_pay:
                // Continue pay needs the parent order. The pay screen gets its id, its business
                // type as PayStyle and its merchant id.
                if (mOrderInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, PayOrderActivity.class);
                intent.putExtra("UserOrderId", mOrderInfoBean.getId());
                intent.putExtra("PayStyle", mOrderInfoBean.getOrderBusinessType());
                intent.putExtra("MerchantId", mOrderInfoBean.getMerchantId());
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 订单详情界面的视图修改
     */
    private void checkNoPayInfoView() {
        if (mOrderInfoBean == null) {
            return;
        }
        // The continue-pay bar and its divider show only while the order waits for payment. The
        // amount text is refreshed in either case.
        if (mOrderInfoBean.isWaitPayed()) {
            line.setVisibility(View.VISIBLE);
            rlayoutContinuePay.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            rlayoutContinuePay.setVisibility(View.GONE);
        }
        tvPayAmount.setText(NumberUtil.removeDouble0(mOrderInfoBean.getPayment()));
    }

    /*
     * 展示订单详情
     */
    @Override
    public void loadUserOrderDetail(BusiOrderDetailInfoStrBean strBean) {
        if (strBean.isSuccess(this)) {
            mOrderInfoBean = strBean.getData();
            // A missing or empty child list returns here. mOrderInfoBean has already been
            // replaced, but the selected child, the pay bar and the adapter keep their previous
            // state.
            if (mOrderInfoBean == null
                    || mOrderInfoBean.getChildOrderList() == null
                    || mOrderInfoBean.getChildOrderList().isEmpty()) {
                return;
            }
            // Defaults to the first child, then prefers the first child that has applied for a
            // refund; for children [A, B(refund), C(refund)], B is shown.
            mBusiOrderDetailInfoBean = mOrderInfoBean.getChildOrderList().get(0);
            for (BusiOrderDetailInfoBean orderDetailInfoBean : mOrderInfoBean.getChildOrderList()) {
                if (orderDetailInfoBean.isApplyRefunded()) {
                    mBusiOrderDetailInfoBean = orderDetailInfoBean;
                    break;
                }
            }

            // The group-buy info and the consumption QR code are loaded only for group-buy
            // children.
            if (mBusiOrderDetailInfoBean != null && mBusiOrderDetailInfoBean.isGroupBuy()) {
                mPresenter.loadGroupBuyInfo(mBusiOrderDetailInfoBean.getProductSnapshotId());
                //构造二维码
                buildQrCode(mBusiOrderDetailInfoBean.getOrderConsumptionCode());
            }

            checkNoPayInfoView();
            // The adapter receives the chosen child, the number of children, the product total
            // price and the parent order.
            mAdapter.updateOrderInfo(mBusiOrderDetailInfoBean, mOrderInfoBean.getChildOrderList().size(),
                    mOrderInfoBean.getProductTotalPrice(),mOrderInfoBean);
        }
    }

    /*
     * 拼团信息的展示
     */
    @Override
    public void loadGroupBuyInfoView(ShopGroupBuyInfoStrBean strBean) {
        if (strBean.isSuccess(this)) {
            // Stored for onItemClick, which forwards it to the group-buy screen.
            mGroupBuyBean = strBean.getData();
            mAdapter.updateGroupBuyBean(mGroupBuyBean);
        }
    }
    /**
     * 商户信息的展现
     */
    @Override
    public void loadBusiInfo(BusinessInfoStrBean strBean) {
        if (strBean.isSuccess(this)){
            // Stored for the call and navigation handlers.
            mBusinessInfoBean = strBean.getData();
            mAdapter.updateBusinessInfo(mBusinessInfoBean);
        }
    }

    /**
     * One instance is created with the activity, so registration and unregistration act on the
     * same receiver.
     */
    BroadcastOrderChangeReceiver receiver = new BroadcastOrderChangeReceiver();

    class BroadcastOrderChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // An order-change broadcast reloads the same parent order; a quick-pay success
            // broadcast closes this page.
            if ("com.brivadex.UserOrderChange".equals(intent.getAction())) {
                mPresenter.loadUserOrderDetail(OrderParentId);
            } else if ("com.brivadex.PayQuickSuccess".equals(intent.getAction())) {
                finish();
            }
        }
    }

    private void registerBindCardReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brivadex.UserOrderChange");
        intentFilter.addAction("com.brivadex.PayQuickSuccess");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Written by the worker thread in buildQrCode and read in handleMessage after that thread
     * posts its message.
     */
    Bitmap bitmap = null;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so adapter updates run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The number shown with the QR code is the third colon-separated part of the
            // consumption code. For example, "a:b:c" gives "c", while "a:b" leaves it empty.
            String orderNumber = "";
            if (mBusiOrderDetailInfoBean != null) {
                String orderCode = mBusiOrderDetailInfoBean.getOrderConsumptionCode();
                if (!StringUtil.isEmpty(orderCode)
                        && orderCode.contains(":")) {
                    String[] item = orderCode.split(":");
                    if (item.length > 2) {
                        orderNumber = item[2];
                    }
                }
            }
            if (bitmap != null) {
                mAdapter.updateQrCode(bitmap, orderNumber);
            }

        }
    };

    /**
     * 消费二维码生成
     */
    private void buildQrCode(final String content) {
        // An empty code produces no QR image and no adapter update.
        Log.i("qm", "构造二维码 " + content);
        if (StringUtil.isEmpty(content)) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The code is URL-decoded as UTF-8, then drawn as a square image with
                    // qrcode_width on both sides. If decoding throws, the error is only printed
                    // and no message is sent.
                    bitmap = QrCodeUtil.createQRImage(URLDecoder.decode(content, "UTF-8")
                            , getResources().getDimensionPixelOffset(R.dimen.qrcode_width)
                            , getResources().getDimensionPixelOffset(R.dimen.qrcode_width));
                    mHandler.sendEmptyMessage(0);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showListDialog(final String[] strPhone) {
        if (strPhone == null || strPhone.length <= 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.merchant_phone));
        builder.setItems(strPhone, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ignores any index outside the phone list.
                if (which >= strPhone.length) {
                    return;
                }
                String phoneNumber = strPhone[which];
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
        builder.show();
    }
}
