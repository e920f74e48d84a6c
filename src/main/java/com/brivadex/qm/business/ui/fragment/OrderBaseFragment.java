package com.brivadex.qm.business.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiOrderDataBean;
import com.brivadex.qm.business.bean.BusiOrderInfoBean;
import com.brivadex.qm.business.bean.UserOrderRefundBean;
import com.brivadex.qm.business.impl.OnBusiOrderRefreshHandler;
import com.brivadex.qm.business.impl.OnOrderItemClickHandler;
import com.brivadex.qm.business.impl.OnOrderRefundClickHandler;
import com.brivadex.qm.business.model.entity.OrderRefundDoSubBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDataStrBean;
import com.brivadex.qm.business.presenter.LoadBusiOrderDataPresenter;
import com.brivadex.qm.business.ui.adapter.BusiOrderGoodAdapter;
import com.brivadex.qm.business.util.BuildOrderUtil;
import com.brivadex.qm.business.view.BusiDoRefundOrderView;
import com.brivadex.qm.business.view.DeliveryGoodsView;
import com.brivadex.qm.business.view.LoadBusiOrderDataView;
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.window.dialog.RefuseReasonDialog;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.List;

/**
 * Order list page for a merchant, filtered by TypeCondition. It acts as the load, delivery and
 * refund view for its presenter, and after each successful server action it patches the matching
 * item in orderList locally instead of reloading.
 */
public class OrderBaseFragment extends BaseFragment implements LoadBusiOrderDataView, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener, DeliveryGoodsView,
        BusiDoRefundOrderView {

    //--商家未发货（订单状态 1：待发货， 2：待核销）
    //--拒绝接单  9
    private static final String Wait_Send_Status="1";
    private static final String Refund_Complete="9";
    private static final String Refund_Agree_Status="3";//同意退单
    private static final String Refund_Agree_Refuse="4";//拒绝退单

    //支持来自外部指定要加载的数据条件
    protected static final String Type_Condition_New="5";//新订单
    protected static final String Type_Condition_Doing="4";//进行中
    protected static final String Type_Condition_Refund="6";//退单中
    /**
     * Null is passed unchanged to BuildOrderUtil.buildOrderBean for the "all" condition.
     */
    protected static final String Type_Condition_All= null;//所有

    String TypeCondition;
    String mMerchantId;

    /**
     * Pages start at 1.
     */
    int currentPage=1;
    int OrderTipType;

    LoadBusiOrderDataPresenter mPresenter;
    BusiOrderGoodAdapter mAdapter;
    OnBusiOrderRefreshHandler mHandler;

    BusiOrderDataBean orderDataBean;
    List<BusiOrderInfoBean> orderList;

    RecyclerView recyclerView;
    TextView tvLoadMoreTip;
    SuperSwipeRefreshLayout refreshLayout;
    RefuseReasonDialog refuseReasonDialog,refuseReceiverOrderDialog;
    TipDialog deliveryDialog,agreeRefundDialog,tipDialog,chatTipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("MerchantId")) {
            mMerchantId = savedInstanceState.getString("MerchantId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("MerchantId", mMerchantId);
    }

    @Override
    protected void setUp(View view) {}

    public void initView(){
        mPresenter=new LoadBusiOrderDataPresenter(this,this,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new BusiOrderGoodAdapter(getActivity());
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spacingInPixels));
        recyclerView.setAdapter(mAdapter);

        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip=(TextView) footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        //设置下拉监听
        refreshLayout.setOnPullRefreshListener(this);
        //设置加载更多监听
        refreshLayout.setOnPushLoadMoreListener(this);
        registerAdapterListener();

        // First page load. TypeCondition, mMerchantId, recyclerView and refreshLayout must already
        // be set before initView runs, because this request and the setup above read them.
        mPresenter.loadOrderData(BuildOrderUtil.buildOrderBean(currentPage,TypeCondition, null,mMerchantId),true);
    }
    public void setOnBusiOrderRefreshListener(OnBusiOrderRefreshHandler listener){
        this.mHandler=listener;
    }

    private void registerAdapterListener(){
        mAdapter.setOnOrderClickListener(new OnOrderItemClickHandler() {
            @Override
            public void onCheckMapClick(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean==null){
                    return;
                }
                Intent intent=new Intent(getContext(), DisplayMarkerMapActivity.class);
                // Any exception from reading the coordinates is only printed, and the map still
                // opens without Lat and Lon.
                try{
                    intent.putExtra("Lat",orderInfoBean.getLat());
                    intent.putExtra("Lon",orderInfoBean.getLon());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The same address is sent as both the short name and the street.
                intent.putExtra("ShortAddressName",orderInfoBean.getAddress());
                intent.putExtra("Street",orderInfoBean.getAddress());
                startActivity(intent);
            }

            @Override
            public void onPrintClick(BusiOrderInfoBean orderInfoBean) {

            }

            @Override
            public void onCopyClick(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean!=null){
                    TxtUtil.copyString(getContext(),orderInfoBean.getOrderNo());
                    ToastUtil.showToast(getContext(), getString(R.string.had_copy));
                }
            }

            @Override
            public void onDisplayClick(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean==null){
                    return;
                }
                // This flips the item's expanded state and redraws the whole list.
                orderInfoBean.setDisplay(!orderInfoBean.isDisplay());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCallUserClick(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean!=null && !StringUtil.isEmpty(orderInfoBean.getPhone())) {
                    String phoneNum = orderInfoBean.getPhone();
                    showTipDialog(phoneNum);
                }
            }

            @Override
            public void onSendMsgUserClick(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean!=null && !StringUtil.isEmpty(orderInfoBean.getUserId())){
                    // A chat opens only while the NIM client is logged in; otherwise a toast asks
                    // the user to log in again.
                    if(NIMClient.getStatus() == StatusCode.LOGINED){
                        NimUIKit.startP2PSession(getContext(), orderInfoBean.getUserId());
                    }else{
                        ToastUtil.showToast(getContext(), getContext().getString(R.string.please_logout_and_login_on_error));
                    }
                }
            }

            @Override
            public void onDeliveryGoodClick(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean==null){
                    return;
                }
                // The delivery method is passed on only to pick the dialog text.
                showDeliveryGoodTipDialog(orderInfoBean.getId(), orderInfoBean.getDeliveryMethod());
            }

            @Override
            public void onRecieverOrder(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean==null){
                    return;
                }
                mPresenter.receiverOrder(orderInfoBean.getId(), mMerchantId);
            }

            @Override
            public void onRefuseReceiverOrder(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean==null){
                    return;
                }
                showRefuseReceiOrder(orderInfoBean);
            }

        });
        mAdapter.setOnOrderRefundClickListener(new OnOrderRefundClickHandler() {
            @Override
            public void onAgreeRefundClick(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean==null){
                    return;
                }
                UserOrderRefundBean userOrderRefundBean = orderInfoBean.getUserOrderRefund();
                if(userOrderRefundBean==null){
                    return;
                }
                // The refund record's ID is sent, not the order's ID.
                showAgreeRefundTipDialog(userOrderRefundBean.getId());
            }

            @Override
            public void onRefuseRefundClick(BusiOrderInfoBean orderInfoBean) {
                if(orderInfoBean==null){
                    return;
                }
                UserOrderRefundBean userOrderRefundBean = orderInfoBean.getUserOrderRefund();
                if(userOrderRefundBean==null){
                    return;
                }
                showRefuseDialog(userOrderRefundBean.getId());
            }
        });
    }

    /**
     * Returns 0 until a first load has succeeded.
     */
    public int getTotalOrderCount(){
        if(orderDataBean == null){
            return 0;
        }
        return orderDataBean.getTotal();
    }
    public void refreshOrderCount() {
        if(orderDataBean == null){
            return;
        }
        int orderCount=orderDataBean.getTotal();
        // The count view is looked up in the host activity and may be absent, so null is checked.
        TextView tvOrderCount=getActivity().findViewById(R.id.tv_busi_order_mana_count);
        if(tvOrderCount!=null){
            tvOrderCount.setText(getContext().getString(R.string.had_order_count, orderCount));
        }
    }
    public void loadOrderDataResult(BusiOrderDataStrBean orderDataStrBean) {
        if(refreshLayout!=null) {
            refreshLayout.stopLoading();
        }
        // The footer is reset because onLoadMore may have left it showing "no more".
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        if(orderDataStrBean.isSuccess(getActivity())){
            orderDataBean=orderDataStrBean.getData();
            if(mHandler!=null){
                int totalOrderCount = getTotalOrderCount();
                // The host only gets the new total after a successful load, tagged with this
                // page's OrderTipType.
                mHandler.onOrderRefreshCount(totalOrderCount, OrderTipType);
            }

            // This replaces the whole list, dropping any pages appended by load-more.
            orderList=orderDataBean.getRecords();
            mAdapter.update(orderList);
        }
    }
    public void loadMoreOrderDataResult(BusiOrderDataStrBean orderDataStrBean) {
        if(refreshLayout!=null) {
            refreshLayout.stopLoading();
        }
        if(orderDataStrBean.isSuccess(getActivity())){
            orderDataBean=orderDataStrBean.getData();
            currentPage++;
            // This appends to the list taken from the last first-page result, so a first-page load
            // must have succeeded before this runs.
            orderList.addAll(orderDataBean.getRecords());
            mAdapter.update(orderList);
        }
    }

    //同意退单
    public void agreeRefundOrder(ResultBean resultBean, String refundId) {
        if(resultBean.isSuccess(getActivity())) {
            ToastUtil.showToast(getContext(), getString(R.string.had_agree_refund));
            updateOrderAgreeRefuseStatus(refundId, Refund_Agree_Status);
        }
    }
    //拒绝退单
    public void refuseRefundOrder(ResultBean resultBean, String refundId) {
        if(resultBean.isSuccess(getActivity())) {
            ToastUtil.showToast(getContext(), getString(R.string.had_refuse_refund));
            //更新拒绝退单的订单
            updateOrderAgreeRefuseStatus(refundId, Refund_Agree_Refuse);
        }
    }


    //接单
    public void receiverOrder(ResultBean resultBean, String orderId) {
        if(resultBean.isSuccess(getActivity())) {
            ToastUtil.showLongToast(getContext(), getString(R.string.had_receiver_order));
            // An accepted order goes to status "1", waiting to be sent.
            updateOrderStatusOnly(orderId, Wait_Send_Status);
        }
    }

    //拒绝接单
    public void refuseReceiverOrder(ResultBean resultBean, String orderId) {
        if(resultBean.isSuccess(getActivity())) {
            ToastUtil.showLongToast(getContext(), getString(R.string.had_refuse_receiver_order));
            //更新拒绝接单的订单
            updateOrderStatusOnly(orderId, Refund_Complete);
        }
    }
    //发货成功
    public void sendGoodResult(ResultBean resultBean, String orderId) {
        if(resultBean.isSuccess(getActivity())) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.had_sure_delivery_good_success));
            //更新已发货的订单
            resetOrderStatusDeliveryStatus(orderId);
        }
    }
    //重新设置订单剩下的状态
    private void resetOrderStatusDeliveryStatus(String orderId) {
        // A null list counts as empty, so the loop is skipped.
        int orderCount=orderList==null?0:orderList.size();
        for(int i=0;i<orderCount;i++){
            BusiOrderInfoBean orderInfoBean=orderList.get(i);
            if(orderInfoBean==null){
                continue;
            }
            //通过订单ID进行查找, 并修改该订单项的其他状态
            if(orderInfoBean!=null && orderInfoBean.getId().equals(orderId)){
                //是否核销订单
                if(orderInfoBean.isShopConsump()){
                    // In-store consumption orders move to "3", all others to "2".
                    orderInfoBean.setOrderStatus("3");
                }else {
                    orderInfoBean.setOrderStatus("2");
                }
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
    //更新退单状态
    private void updateOrderAgreeRefuseStatus(String refundId,String refundStatus) {
        // An empty refund ID returns before the adapter is refreshed.
        if(StringUtil.isEmpty(refundId)){
            return;
        }
        int orderCount=orderList==null?0:orderList.size();
        for(int i=0;i<orderCount;i++){
            BusiOrderInfoBean orderInfoBean=orderList.get(i);
            if(orderInfoBean==null || orderInfoBean.getUserOrderRefund()==null){
                continue;
            }
            //通过退单ID进行查找, 并修改该退单的状态
            if(orderInfoBean.getUserOrderRefund()!=null && refundId.equals(orderInfoBean.getUserOrderRefund().getId())){
                orderInfoBean.setRefundStatus(refundStatus);
                // Both refund flags are cleared to "0" once the merchant has answered the refund.
                orderInfoBean.setRefundFlag("0");
                orderInfoBean.setApplyRefundFlag("0");
                break;
            }
        }
        mAdapter.update(orderList);
    }
    private void updateOrderStatusOnly(String orderId,String orderStatus) {
        if(StringUtil.isEmpty(orderId)){
            return;
        }
        int orderCount=orderList==null?0:orderList.size();
        for(int i=0;i<orderCount;i++){
            BusiOrderInfoBean orderInfoBean=orderList.get(i);
            if(orderInfoBean==null){
                continue;
            }
            //通过订单ID进行查找, 并修改该订单项的其他状态
            if(orderInfoBean!=null && orderId.equals(orderInfoBean.getId())){
                orderInfoBean.setOrderStatus(orderStatus);
            }
        }
        mAdapter.update(orderList);
    }


    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next load-more ask for page 2 again.
        currentPage=1;
        Log.i("qm","------订单管理中的------onRefresh---");
        if(mPresenter!=null) {
            mPresenter.loadOrderData(BuildOrderUtil.buildOrderBean(currentPage, TypeCondition, null, mMerchantId), false);
        }
    }
    @Override
    public void onPullDistance(int i) {    }
    @Override
    public void onPullEnable(boolean b) {    }
    @Override
    public void onLoadMore() {
        // Stop when nothing has loaded yet or the last page is reached, e.g. pages=3 and
        // currentPage=3 shows "no more" and sends no request.
        if(orderDataBean==null || currentPage>=orderDataBean.getPages()){
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
        }else{
            // The next page is requested, so with currentPage=1 this asks for page 2; currentPage
            // becomes 2 only once that page has loaded.
            mPresenter.loadMoreOrderData(BuildOrderUtil.buildOrderBean(currentPage + 1, TypeCondition, null, mMerchantId));
        }
    }
    @Override
    public void onPushDistance(int distance) {    }
    @Override
    public void onPushEnable(boolean enable) {    }

    private void showTipDialog(String phoneNumber){
        if(tipDialog!=null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
        if(tipDialog==null){
            tipDialog =new TipDialog(getContext(),false,getString(R.string.sure_call_the_phone));
        }
        // The listener is replaced on every show so Confirm dials the latest number.
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                tipDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber));
                startActivity(intent);
            }
        });
        tipDialog.setTipContent(getString(R.string.sure_call_the_phone));
        tipDialog.show();
    }

    private void showChatTipDialog(String userId){
        if(chatTipDialog !=null && chatTipDialog.isShowing()){
            chatTipDialog.dismiss();
        }
        if(chatTipDialog ==null){
            chatTipDialog =new TipDialog(getContext(),false,getString(R.string.chat_now_with_he));
        }
        chatTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                chatTipDialog.dismiss();
            }
        });
        chatTipDialog.setTipContent(getString(R.string.chat_now_with_he));
        chatTipDialog.show();
    }

    //发货提示框
    private void showDeliveryGoodTipDialog(String parentOrderId, String deliveryMethod){
        if(deliveryDialog !=null && deliveryDialog.isShowing()){
            deliveryDialog.dismiss();
        }
        // Delivery method "3" shows the write-off confirmation text; any other value, empty or
        // null shows the delivery text.
        String tipContent=!StringUtil.isEmpty(deliveryMethod) && "3".equals(deliveryMethod)?
                getString(R.string.confirm_write_off):getString(R.string.sure_had_delivery_good);
        if(deliveryDialog ==null){
            deliveryDialog =new TipDialog(getContext(),false, tipContent);
        }
        // The listener is replaced on every show so Confirm sends the order ID of the latest
        // click, not of the order the dialog was first built for.
        deliveryDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                deliveryDialog.dismiss();
                mPresenter.sendOrderGood(parentOrderId);
            }
        });
        // The dialog is built once with the first text, so the text must be set again on every
        // show.
        deliveryDialog.setTipContent(tipContent);
        deliveryDialog.show();
    }
    //同意退单
    private void showAgreeRefundTipDialog(String refundId){
        if(agreeRefundDialog !=null && agreeRefundDialog.isShowing()){
            agreeRefundDialog.dismiss();
        }
        if(agreeRefundDialog ==null){
            agreeRefundDialog =new TipDialog(getContext(),false,getString(R.string.sure_agree_refund_now));
        }
        // The listener is replaced on every show so Confirm sends the latest refund ID.
        agreeRefundDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                mPresenter.agreeRefundOrder(buildAgreeBean(refundId));
            }
        });
        agreeRefundDialog.show();
    }
    //拒绝退单
    private void showRefuseDialog(String refundId){
        if(refuseReasonDialog==null){
            refuseReasonDialog=new RefuseReasonDialog(getContext());
        }
        // The listener is replaced on every show so the reason goes with the latest refund ID.
        refuseReasonDialog.setOnRefuseReasonListener(new RefuseReasonDialog.OnRefuseReasonHandler() {
            @Override
            public void onSureClick(String replyContent) {
                mPresenter.refuseRefundOrder(buildRefuseReasonBean(refundId, replyContent));
                refuseReasonDialog.dismiss();
            }
        });
        refuseReasonDialog.show();
    }

    private void showRefuseReceiOrder(BusiOrderInfoBean orderInfoBean){
        if(refuseReceiverOrderDialog==null){
            refuseReceiverOrderDialog=new RefuseReasonDialog(getContext(), "商家拒绝接单","请输入拒绝原因", 50);
        }
        // The listener is replaced on every show so the refusal goes with the latest order.
        refuseReceiverOrderDialog.setOnRefuseReasonListener(new RefuseReasonDialog.OnRefuseReasonHandler() {
            @Override
            public void onSureClick(String replyContent) {
                mPresenter.refuseReceiverOrder(BuildOrderUtil.buildRefuseReceiOrderBean(orderInfoBean.getId(),
                        "商家拒绝接单", replyContent, mMerchantId));
                refuseReceiverOrderDialog.dismiss();
            }
        });
        refuseReceiverOrderDialog.show();
    }
    /**
     * Reply title for a refused refund, with the merchant's typed reason as its content.
     */
    private OrderRefundDoSubBean buildRefuseReasonBean(String refundId,String replyContent){
        OrderRefundDoSubBean orderRefundDoSubBean=new OrderRefundDoSubBean();
        orderRefundDoSubBean.setId(refundId);
        orderRefundDoSubBean.setMerchantId(mMerchantId);
        orderRefundDoSubBean.setMerchantReplyContent(replyContent);
        orderRefundDoSubBean.setMerchantReplyTitle(getString(R.string.business_refuse_refund));
        return  orderRefundDoSubBean;
    }
    /**
     * An agreed refund sends only the ID, the merchant and a title, with no reply content.
     */
    private OrderRefundDoSubBean buildAgreeBean(String refundId){
        OrderRefundDoSubBean orderRefundDoSubBean=new OrderRefundDoSubBean();
        orderRefundDoSubBean.setId(refundId);
        orderRefundDoSubBean.setMerchantId(mMerchantId);
        orderRefundDoSubBean.setMerchantReplyTitle(getString(R.string.business_agree_refund));
        return  orderRefundDoSubBean;
    }
}
