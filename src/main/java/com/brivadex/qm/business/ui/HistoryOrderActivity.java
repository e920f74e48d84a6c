/*
 * Shows one merchant's orders for a chosen month as a paged list with pull-to-refresh and
 * push-to-load-more, and lets the merchant act on each order: view it on a map, copy its number,
 * call or message the buyer, confirm delivery, accept or refuse it, and agree to or refuse a
 * refund. initView wires the refresh layout and adapter, sets dayStr to the first day of the
 * current month, then asks LoadHistoryOrderPresenter for page 1. The presenter reports back
 * through the load results and the action callbacks below. Those callbacks change entries of the
 * shared orderList in place and refresh the adapter instead of reloading. currentPage is reset to
 * 1 on refresh and advances only when a load-more succeeds.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiOrderDataBean;
import com.brivadex.qm.business.bean.BusiOrderInfoBean;
import com.brivadex.qm.business.bean.UserOrderRefundBean;
import com.brivadex.qm.business.impl.OnOrderItemClickHandler;
import com.brivadex.qm.business.impl.OnOrderRefundClickHandler;
import com.brivadex.qm.business.model.entity.OrderRefundDoSubBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDataStrBean;
import com.brivadex.qm.business.presenter.LoadHistoryOrderPresenter;
import com.brivadex.qm.business.ui.adapter.BusiOrderGoodAdapter;
import com.brivadex.qm.business.util.BuildOrderUtil;
import com.brivadex.qm.business.view.BusiDoRefundOrderView;
import com.brivadex.qm.business.view.DeliveryGoodsView;
import com.brivadex.qm.business.view.LoadBusiOrderDataView;
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.window.DayPickerWindow;
import com.brivadex.qm.window.dialog.RefuseReasonDialog;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.List;

public class HistoryOrderActivity extends BaseActivity implements SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener, LoadBusiOrderDataView, DeliveryGoodsView, BusiDoRefundOrderView {

    @BindView(R.id.recyclerview_history_order)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_busi_order_history)
    SuperSwipeRefreshLayout refreshLayout;
    /**
     * Not bound by annotation: it lives in the footer view that initView inflates, and shows
     * either the load-more hint or the no-more hint.
     */
    TextView tvLoadMoreTip;
    @BindView(R.id.tv_busi_history_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_busi_history_order_day)
    TextView tvOrderDay;
    BusiOrderGoodAdapter mAdapter;
    DayPickerWindow pickerWindow;
    TipDialog tipDialog, deliveryDialog, agreeRefundDialog;
    RefuseReasonDialog refuseReasonDialog, refuseReceiverOrderDialog;

    LoadHistoryOrderPresenter mPresenter;
    BusiOrderDataBean orderDataBean;
    /**
     * Month filter sent with every load request, in the form year-MM-01 (first day of the month);
     * set by initData and replaced by the month picker.
     */
    String dayStr;
    /**
     * Stays null when the intent has no "MerchantId" extra, and is passed as is to every load,
     * accept, refuse and refund request.
     */
    String merchantId;
    /**
     * The list last handed to the adapter; load-more appends to it and the status helpers edit its
     * entries, so they all work on the same objects the adapter shows.
     */
    List<BusiOrderInfoBean> orderList;
    /**
     * Highest page loaded so far; compared with the page count from the last result to decide
     * whether load-more may request another page.
     */
    int currentPage = 1;

    @Override
    public void initView() {
        setTitleName(getString(R.string.history_order));
        if (getIntent().hasExtra("MerchantId")){
            merchantId = getIntent().getStringExtra("MerchantId");
        }
        mPresenter = new LoadHistoryOrderPresenter(this, this, this);
        // Inflated with no parent because the refresh layout attaches it itself through
        // setFooterView.
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = (TextView) footView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);

        mAdapter = new BusiOrderGoodAdapter(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int spaceDecoration = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spaceDecoration));
        recyclerView.setAdapter(mAdapter);

        // Must run before the first request, since it fills dayStr; without it the request would
        // carry a null month.
        initData();
        registerAdapterListener();
        // First request: page 1 for the current month; onRefresh sends the same request but with
        // false as the last argument.
        mPresenter.loadOrderData(BuildOrderUtil.buildOrderBean(currentPage, null, dayStr, merchantId), true);
    }

    private void initData() {
        int year = DateTiemUtil.getCurrentYear();
        int month = DateTiemUtil.getCurrentMonth();
        // The current month is treated as zero-based, so 1 is added both for display and for
        // dayStr: a month value of 2 shows as 3 and gives year-03-01.
        tvOrderDay.setText(year + getString(R.string.year) + (month + 1) + getString(R.string.month));
        // Pads single-digit months so the month is always two digits: 9 becomes -09-, while 10
        // stays -10-.
        if ((month + 1) < 10) {
            dayStr = year + "-0" + (month + 1) + "-01";
        } else {
            dayStr = year + "-" + (month + 1) + "-01";
        }
    }

    private void registerAdapterListener() {
        mAdapter.setOnOrderClickListener(new OnOrderItemClickHandler() {
            @Override
            public void onCheckMapClick(BusiOrderInfoBean orderBean) {
                // 查看地图
                if (orderBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, DisplayMarkerMapActivity.class);
                // If reading either coordinate throws, the trace is printed and the map still
                // opens with whatever extras were already set.
                try {
                    intent.putExtra("Lat", orderBean.getLat());
                    intent.putExtra("Lon", orderBean.getLon());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("ShortAddressName", orderBean.getAddress());
                // The order's single address is sent both as the short name and as the street.
                intent.putExtra("Street", orderBean.getAddress());
                startActivity(intent);
            }

            @Override
            public void onCopyClick(BusiOrderInfoBean orderBean) {
                // 复制订单号
                if (orderBean != null) {
                    TxtUtil.copyString(mContext, orderBean.getOrderNo());
                    ToastUtil.showToast(mContext, getString(R.string.had_copy));
                }
            }

            @Override
            public void onPrintClick(BusiOrderInfoBean orderBean) {

            }

            @Override
            public void onDisplayClick(BusiOrderInfoBean orderBean) {
                // 展开或关闭商品清单
                if (orderBean == null) {
                    return;
                }
                // The adapter reads this flag to expand or collapse the order's goods list; the
                // whole list is redrawn rather than a single row.
                orderBean.setDisplay(!orderBean.isDisplay());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCallUserClick(BusiOrderInfoBean orderBean) {
                // Only orders with a phone number can be called, and the dialer opens only after
                // the confirmation dialog.
                if (orderBean != null && !StringUtil.isEmpty(orderBean.getPhone())) {
                    String phoneNumber = orderBean.getPhone();
                    showTipDialog(phoneNumber);
                }
            }

            @Override
            public void onSendMsgUserClick(BusiOrderInfoBean orderBean) {
                if (orderBean != null && !StringUtil.isEmpty(orderBean.getUserId())) {
                    // A chat session can open only while the instant-messaging client is logged
                    // in; otherwise the merchant is asked by toast to log out and back in.
                    if (NIMClient.getStatus() == StatusCode.LOGINED) {
                        NimUIKit.startP2PSession(mContext, orderBean.getUserId());
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.please_logout_and_login_on_error));
                    }
                }
            }

            @Override
            public void onDeliveryGoodClick(BusiOrderInfoBean orderBean) {
                // 确定送货
                if (orderBean == null) {
                    return;
                }
                showDeliveryGoodTipDialog(orderBean.getId());
            }

            @Override
            public void onRecieverOrder(BusiOrderInfoBean busiOrderInfoBean) {
                if (busiOrderInfoBean==null){
                    return;
                }
                // Accepting needs no confirmation and goes straight to the presenter; the result
                // comes back in receiverOrder with this order id.
                mPresenter.receiverOrder(busiOrderInfoBean.getId(),merchantId);
            }

            @Override
            public void onRefuseReceiverOrder(BusiOrderInfoBean busiOrderInfoBean) {
                if (busiOrderInfoBean==null){
                    return;
                }
                // Refusing an order first asks for a reason in a dialog.
                showRefuseReceiOrder(busiOrderInfoBean);
            }
        });
        mAdapter.setOnOrderRefundClickListener(new OnOrderRefundClickHandler() {
            @Override
            public void onAgreeRefundClick(BusiOrderInfoBean orderInfoBean) {
                if (orderInfoBean == null) {
                    return;
                }
                // Refund actions need the order's refund record, and use its id rather than the
                // order id; orders without one do nothing.
                UserOrderRefundBean refundBean = orderInfoBean.getUserOrderRefund();
                if (refundBean == null) {
                    return;
                }
                showAgreeRefundTipDialog(refundBean.getId());
            }

            @Override
            public void onRefuseRefundClick(BusiOrderInfoBean orderInfoBean) {
                if (orderInfoBean == null) {
                    return;
                }
                UserOrderRefundBean refundBean = orderInfoBean.getUserOrderRefund();
                if (refundBean == null) {
                    return;
                }
                showRefuseDialog(refundBean.getId());
            }
        });
    }

    @Override
    public void loadOrderDataResult(BusiOrderDataStrBean orderStrBean) {
        // stopLoading ends whichever spinner, refresh or load-more, started this request.
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        // Restores the footer hint, which onLoadMore may have set to the no-more text on an
        // earlier page.
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // On failure the list and the count keep their previous contents.
        if (orderStrBean.isSuccess(mContext)) {
            orderDataBean = orderStrBean.getData();
            // A fresh load replaces orderList with the page-1 records, dropping any pages appended
            // before.
            orderList = orderDataBean.getRecords();
            mAdapter.update(orderList);
            tvOrderCount.setText(orderDataBean.getTotal() + getString(R.string.dan));
        }
    }

    @Override
    public void loadMoreOrderDataResult(BusiOrderDataStrBean orderStrBean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        if (orderStrBean.isSuccess(mContext)) {
            orderDataBean = orderStrBean.getData();
            // The page counter moves only on success, so after a failed load-more the next push
            // asks for the same page again.
            currentPage++;
            orderList.addAll(orderDataBean.getRecords());
            mAdapter.update(orderList);
            tvOrderCount.setText(orderDataBean.getTotal() + getString(R.string.dan));
        }
    }

    /**
     * Opens the month picker when the month label is tapped.
     */
    @OnClick({R.id.tv_busi_history_order_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_busi_history_order_day:
                selectDayWindow();
                break;
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_history_order;
    }

    @Override
    public void agreeRefundOrder(ResultBean resultBean, String refundId) {
        if (resultBean.isSuccess(mContext)) {
            ToastUtil.showToast(mContext, getString(R.string.had_agree_refund));
            // Marks the matching order's refund as agreed so its refund buttons update without a
            // reload; the refuse callback below does the same with the refused code.
            updateOrderAgreeRefuseStatus(refundId, Refund_Agree_Status);
        }
    }

    @Override
    public void refuseRefundOrder(ResultBean resultBean, String refundId) {
        if (resultBean.isSuccess(mContext)) {
            ToastUtil.showToast(mContext, getString(R.string.had_refuse_refund));
            updateOrderAgreeRefuseStatus(refundId, Refund_Agree_Refuse);
        }
    }


    /**
     * Status codes written into local order entries after a successful action, so the list
     * reflects the change without reloading.
     */
    private static final String Wait_Send_Status = "1"; //待配送
    private static final String Refund_Agree_Status = "3"; // 同意退款
    private static final String Refund_Agree_Refuse = "4"; // 拒绝退款
    private static final String Refund_Complete = "9"; //退款已完成
    @Override
    public void receiverOrder(ResultBean resultBean, String orderId) {
        if (resultBean.isSuccess(mContext)) {
            ToastUtil.showLongToast(mContext, getString(R.string.had_receiver_order));
            // An accepted order becomes waiting for delivery.
            updateOrderStatusOnly(orderId,Wait_Send_Status);
        }
    }

    @Override
    public void refuseReceiverOrder(ResultBean resultBean, String orderId) {
        if (resultBean.isSuccess(mContext)) {
            ToastUtil.showLongToast(mContext, getString(R.string.had_refuse_receiver_order));
            // A refused order is marked locally with the same code used for a completed refund.
            updateOrderStatusOnly(orderId,Refund_Complete);
        }
    }

    @Override
    public void sendGoodResult(ResultBean resultBean, String orderId) {
        if (resultBean.isSuccess(mContext)) {
            ToastUtil.showToast(mContext, getString(R.string.had_sure_delivery_good_success));
            resetOrderStatusDeliveryStatus(orderId);
        }
    }

    /**
     * Sets status "2" on the first entry whose id equals orderId and redraws the list; nothing
     * changes when no entry matches or the list is null.
     */
    private void resetOrderStatusDeliveryStatus(String orderId) {
        int listSize = orderList == null ? 0 : orderList.size();
        for (int i = 0; i < listSize; i++) {
            BusiOrderInfoBean orderInfoBean = orderList.get(i);
            if (orderInfoBean.getId().equals(orderId)) {
                orderInfoBean.setOrderStatus("2");
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 刷新同意或拒绝退款后的按钮状态
     *
     * @param refundId
     */
    private void updateOrderAgreeRefuseStatus(String refundId, String status) {
        // An empty refund id changes nothing and skips the adapter refresh.
        if (StringUtil.isEmpty(refundId)) {
            return;
        }
        int listSize = orderList == null ? 0 : orderList.size();
        for (int i = 0; i < listSize; i++) {
            BusiOrderInfoBean orderInfoBean = orderList.get(i);
            if (orderInfoBean == null || orderInfoBean.getUserOrderRefund() == null) {
                continue;
            }
            // Matches on the refund record's id, not the order id, and stops at the first match;
            // both refund flags are cleared to "0" along with the new status.
            if (refundId.equals(orderInfoBean.getUserOrderRefund().getId())) {
                orderInfoBean.setRefundStatus(status);
                orderInfoBean.setRefundFlag("0");
                orderInfoBean.setApplyRefundFlag("0");
                break;
            }
        }
        // The adapter is refreshed even when no entry matched.
        mAdapter.update(orderList);
    }

    /**
     * 刷新接单或拒绝订单后的状态
     *
     * @param orderId
     * @param orderStatus
     */
    private void updateOrderStatusOnly(String orderId, String orderStatus) {
        if (StringUtil.isEmpty(orderId)) {
            return;
        }
        int listSize = orderList == null ? 0 : orderList.size();
        for (int i = 0; i < listSize; i++) {
            BusiOrderInfoBean orderInfoBean = orderList.get(i);
            if (orderInfoBean == null) {
                continue;
            }
            // Unlike the refund helper this loop does not stop at a match, so every entry with
            // this order id gets the new status.
            if (orderId.equals(orderInfoBean.getId())) {
                orderInfoBean.setOrderStatus(orderStatus);
            }
        }
        mAdapter.update(orderList);
    }


    @Override
    public void onRefresh() {
        // Also reached after a month is picked; reloading from page 1 resets paging for the new
        // filter.
        currentPage = 1;
        mPresenter.loadOrderData(BuildOrderUtil.buildOrderBean(currentPage, null, dayStr, merchantId), false);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // Requests another page only while pages remain: with 3 pages and currentPage 3 the footer
        // shows no-more and the spinner stops. Before any successful load orderDataBean is null,
        // so nothing is requested.
        if (orderDataBean != null && currentPage < orderDataBean.getPages()) {
            // Asks for the next page without touching currentPage; loadMoreOrderDataResult
            // advances it once the page arrives.
            mPresenter.loadMoreOrderData(BuildOrderUtil.buildOrderBean(currentPage + 1, null, dayStr, merchantId));
        } else {
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
        }
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    public void selectDayWindow() {
        // The picker and its listener are created once and reused on each tap.
        if (pickerWindow == null) {
            pickerWindow = new DayPickerWindow(this);
            pickerWindow.setOnDayPickerSelectListener(new DayPickerWindow.OnDayPickerSelectHandler() {
                @Override
                public void onSelect(int year, int month) {
                    // The picked month is used without adding 1, unlike initData, and gets the
                    // same two-digit padding: month 7 gives year-07-01.
                    tvOrderDay.setText(year + getString(R.string.year) + month + getString(R.string.month));
                    if ((month) < 10) {
                        dayStr = year + "-0" + (month) + "-01";
                    } else {
                        dayStr = year + "-" + (month) + "-01";
                    }
                    onRefresh();
                }
            });
        }
        // Shown at the bottom of the main layout, lifted by the navigation bar height so it is not
        // hidden behind the bar.
        pickerWindow.showLocation(findViewById(R.id.layout_main_history_order), Gravity.BOTTOM,
                0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber
     */
    private void showTipDialog(final String phoneNumber) {
        // The dialog is reused; its listener is replaced on every call so a confirm dials the
        // number of the order last tapped.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (tipDialog == null) {
            tipDialog = new TipDialog(mContext, false, getString(R.string.sure_call_the_phone));
        }
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog tipDialog) {
                // Dismisses through the field, since the callback parameter has the same name.
                HistoryOrderActivity.this.tipDialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
        tipDialog.setTipContent(getString(R.string.sure_call_the_phone));
        tipDialog.show();
    }

    /**
     * 展示送达提示dialog
     */
    private void
    showDeliveryGoodTipDialog(final String parentOrderId) {
        if (deliveryDialog != null && deliveryDialog.isShowing()) {
            deliveryDialog.dismiss();
        }
        if (deliveryDialog == null) {
            deliveryDialog = new TipDialog(mContext, false, getString(R.string.sure_had_delivery_good));
        }
        // Replaced on every call so a confirm sends the order id last passed in.
        deliveryDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog tipDialog) {
                deliveryDialog.dismiss();
                // 送货
                mPresenter.sendOrderGood(parentOrderId);
            }
        });
        deliveryDialog.setTipContent(getString(R.string.sure_had_delivery_good));
        deliveryDialog.show();
    }

    /**
     * 展示是否同意退款提示框
     */
    private void showAgreeRefundTipDialog(final String refundId) {
        if (agreeRefundDialog != null && agreeRefundDialog.isShowing()) {
            agreeRefundDialog.dismiss();
        }
        if (agreeRefundDialog == null) {
            agreeRefundDialog = new TipDialog(mContext, false, getString(R.string.sure_agree_refund_now));
        }
        agreeRefundDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog tipDialog) {
                // The result arrives in agreeRefundOrder together with this refund id.
                mPresenter.agreeRefundOrder(buildAgreeBean(refundId));
            }
        });
        agreeRefundDialog.show();
    }

    /**
     * 展示拒绝理由dialog
     */
    private void showRefuseDialog(final String refundId) {
        // Created once; the listener is replaced each time so the reason is sent for the refund
        // last tapped.
        if (refuseReasonDialog == null) {
            refuseReasonDialog = new RefuseReasonDialog(mContext);
        }
        refuseReasonDialog.setOnRefuseReasonListener(new RefuseReasonDialog.OnRefuseReasonHandler() {
            @Override
            public void onSureClick(String refuseReason) {
                mPresenter.refuseRefundOrder(buildRefuseReasonBean(refundId, refuseReason));
                refuseReasonDialog.dismiss();
            }
        });
        refuseReasonDialog.show();
    }

    /**
     * 展示拒绝理由dialog
     */
    private void showRefuseReceiOrder(final BusiOrderInfoBean busiOrderInfoBean) {
        if (refuseReceiverOrderDialog == null) {
            // Fixed title and hint shown in the dialog; the same title text is sent with the
            // request below.
            refuseReceiverOrderDialog = new RefuseReasonDialog(mContext, "商家拒绝接单", "请输入拒绝原因",50);
        }
        refuseReceiverOrderDialog.setOnRefuseReasonListener(new RefuseReasonDialog.OnRefuseReasonHandler() {
            @Override
            public void onSureClick(String refuseReason) {
                // Sends order id, title, the typed reason and merchant id; the result arrives in
                // refuseReceiverOrder.
                mPresenter.refuseReceiverOrder(BuildOrderUtil.buildRefuseReceiOrderBean(
                        busiOrderInfoBean.getId(),"商家拒绝接单",refuseReason,merchantId));
                refuseReceiverOrderDialog.dismiss();
            }
        });
        refuseReceiverOrderDialog.show();
    }

    /**
     * Refusal request: refund id, merchant id, the merchant's typed reason and a fixed refusal
     * title.
     */
    private OrderRefundDoSubBean buildRefuseReasonBean(String refundIs, String replyContent) {
        OrderRefundDoSubBean orderRefundDoSubBean = new OrderRefundDoSubBean();
        orderRefundDoSubBean.setId(refundIs);
        orderRefundDoSubBean.setMerchantId(merchantId);
        orderRefundDoSubBean.setMerchantReplyContent(replyContent);
        orderRefundDoSubBean.setMerchantReplyTitle(getString(R.string.business_refuse_refund));
        return orderRefundDoSubBean;
    }

    /**
     * Agreement request: like the refusal one but with no reply text, only the agreement title.
     */
    private OrderRefundDoSubBean buildAgreeBean(String refundId) {
        OrderRefundDoSubBean orderRefundDoSubBean = new OrderRefundDoSubBean();
        orderRefundDoSubBean.setId(refundId);
        orderRefundDoSubBean.setMerchantId(merchantId);
        orderRefundDoSubBean.setMerchantReplyTitle(getString(R.string.business_agree_refund));
        return orderRefundDoSubBean;
    }
}
