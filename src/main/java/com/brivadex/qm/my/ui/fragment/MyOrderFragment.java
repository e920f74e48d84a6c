/*
 * Shows a paged list of the user's orders filtered by queryType, with pull-to-refresh,
 * scroll-triggered paging and a confirm-receipt action. setUp wires the list, footer and listeners
 * and requests page 1. Responses come back through the LoadMyOrderView callbacks: loadMyOrderData
 * replaces the list and loadMoreMyOrderData appends to it. mCurPage, mOrderDataInfoBean and the
 * three flags are shared by the scroll trigger, the refresh path and both callbacks, so only one
 * load-more runs at a time and a load-more answer that arrives after a refresh is dropped. A
 * successful receipt confirmation reloads from page 1.
 */
package com.brivadex.qm.my.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.my.iml.OnMyOrderHandler;
import com.brivadex.qm.my.model.entitystr.OrderInfoStrBean;
import com.brivadex.qm.my.presenter.LoadMyOrderPresenter;
import com.brivadex.qm.my.ui.adapter.MyOrderAdapter;
import com.brivadex.qm.my.util.BuildMyOrderBeanUtil;
import com.brivadex.qm.my.view.ConfirmMyOrderView;
import com.brivadex.qm.my.view.LoadMyOrderView;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.List;

/****
 *  订单/我的订单
 */
public class MyOrderFragment extends BaseFragment implements SuperSwipeRefreshLayout.OnPullRefreshListener
                                                        , SuperSwipeRefreshLayout.OnPushLoadMoreListener
                                                        , LoadMyOrderView, ConfirmMyOrderView{

    /**
     * Rows currently shown; a first-page load replaces it and each later page is appended, so a
     * load-more depends on an earlier first-page load having set it.
     */
    List<OrderInfoBean> mList;
    MyOrderAdapter mAdapter;
    LoadMyOrderPresenter mPresenter;
    @BindView(R.id.refresh_myorder_order)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_myorder_order)
    RecyclerView recyclerView;

    TextView tvLoadMoreTip;

    /**
     * 1-based number of the last page requested. It is raised before a load-more is sent and
     * lowered again if that page fails, so it tracks the last page actually loaded.
     */
    int mCurPage = 1;
    /**
     * Paging info from the latest successful response; onLoadMore reads its page count, and while
     * it is null no further page is requested.
     */
    OrderInfoStrBean.OrderDataInfoBean mOrderDataInfoBean;
    TipDialog receiverDialog;

    /**
     * Passed unchanged into every page condition, so it has to be set before setUp sends the first
     * request.
     */
    public String queryType;//查询类型【 0 待支付; 1待使用; 2待评价; 3已申请待审核】
    protected static final String QueryType_Pay = "0";
    protected static final String QueryType_Use = "1";
    protected static final String QueryType_Comment = "2";
    protected static final String QueryType_Sale = "3";

    /**
     * Set while a request is in flight so the repeated scroll callbacks send only one load-more at
     * a time. Either load callback clears it, except a load-more response that a refresh has
     * made stale.
     */
    boolean isLoading = false;
    /**
     * True from the moment a load-more is sent until its response arrives; onRefresh copies it
     * into discardLoadMore.
     */
    boolean loadMorePending = false;
    /**
     * Set when a refresh starts while a load-more is in flight, so that answer, which belongs to
     * the old paging, is ignored once and then cleared.
     */
    boolean discardLoadMore = false;
    @Override
    protected void setUp(View rootView) {


        mAdapter = new MyOrderAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spacingInPixels));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        mPresenter = new LoadMyOrderPresenter(this, this);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The footer text switches between load-more and no-more in onLoadMore and
        // loadMoreMyOrderData.
        View footer = inflater.inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = footer.findViewById(R.id.tv_footer_load_more);

        refreshLayout.setFooterView(footer);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        // - 3 表示还剩三个Item时去请求数据
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int itemCount = linearLayoutManager.getItemCount();
                // Example: with 20 items, reaching visible position 17 gives 17 >= 20 - 3 and asks
                // for more. This fires on every scroll step, so onLoadMore relies on isLoading to
                // send only one request.
                if(itemCount > 0 && lastItemPosition >= itemCount - 3){
                    onLoadMore();
                }
            }
        });

        mAdapter.setOnMyOrderClickListener(new OnMyOrderHandler() {
            @Override
            public void onConfirmReceiveClick(OrderInfoBean mBean) {
                if(mBean == null){
                    return;
                }
                // An order without an id cannot be confirmed, so the tap is ignored.
                if(StringUtil.isEmpty(mBean.getId())){
                    return;
                }
                showDeliveryGoodTipDialog(mBean.getId());
            }
        });

        mPresenter.loadMyOrders(BuildMyOrderBeanUtil.getPageCondition(mCurPage, queryType), true);
        isLoading = true;
    }



    @Override
    public void loadMyOrderData(OrderInfoStrBean data) {
        if(refreshLayout!=null) {
            refreshLayout.stopLoading();
        }
        // Cleared even when the response fails, so later scrolls can page again.
        isLoading = false;
        if(!data.isSuccess(getActivity())){
            return;
        }
        mOrderDataInfoBean = data.getData();
        if(mOrderDataInfoBean == null){
            return;
        }
        mList = mOrderDataInfoBean.getRecords();
        mAdapter.updateOrder(mList);
    }

    @Override
    public void loadMoreMyOrderData(OrderInfoStrBean data) {
        loadMorePending = false;
        // A refresh started after this request went out. The refresh's own callback stops the
        // spinner and clears isLoading, so this returns before touching either.
        if(discardLoadMore){
            discardLoadMore = false;
            return;
        }
        if(refreshLayout!=null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        if(!data.isSuccess(getActivity())){
            // Rolls back the page raised in onLoadMore so the next scroll retries it; for example,
            // a failed page 3 leaves mCurPage at 2.
            mCurPage--;
            return;
        }
        mOrderDataInfoBean = data.getData();
        if(mOrderDataInfoBean == null){
            mCurPage--;
            return;
        }

        mList.addAll(mOrderDataInfoBean.getRecords());
        mAdapter.updateOrder(mList);
    }

    @Override
    public void confirmMyOrderResult(ResultBean data) {
        //确认收货
        if(data.isSuccess(getActivity())){
            // A confirmed receipt changes the order's state, so the list is reloaded from page 1.
            onRefresh();
        }
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }


    @Override
    public void onRefresh() {
        isLoading = true;
        // A load-more still in flight would add a later page onto the fresh page 1, so its answer
        // is marked for discarding.
        discardLoadMore = loadMorePending;
        mCurPage = 1;
        mPresenter.loadMyOrders(BuildMyOrderBeanUtil.getPageCondition(mCurPage, queryType), false);
    }

    @Override
    public void onLoadMore() {
        // Stops when no page info has arrived yet or the last page is loaded, e.g. getPages() of 3
        // with mCurPage at 3. This is checked before isLoading, so it applies even while a request
        // is out.
        if(mOrderDataInfoBean == null || mCurPage >= mOrderDataInfoBean.getPages()){
            isLoading = false;
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
            return;
        }
        if(isLoading){
            return;
        }
        isLoading = true;
        loadMorePending = true;
        // Raised before the request so the condition names the next page; loadMoreMyOrderData
        // lowers it again on failure.
        mCurPage++;
        mPresenter.loadMoreMyOrders(BuildMyOrderBeanUtil.getPageCondition(mCurPage, queryType));
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }


    private void showDeliveryGoodTipDialog(final String orderId){
        // One dialog is reused. A showing one is dismissed first, and its listener is replaced
        // below so the sure button confirms this orderId and not an earlier one.
        if(receiverDialog!=null && receiverDialog.isShowing()){
            receiverDialog.dismiss();
        }
        if(receiverDialog == null){
            receiverDialog = new TipDialog(getContext(), false, getString(R.string.are_you_sure_receiver_good));
        }
        receiverDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog mDialog) {
                receiverDialog.hide();
                //点击确定请求
                mPresenter.confirmOrderReceiver(orderId);
            }
        });
        receiverDialog.setTipContent(getString(R.string.are_you_sure_receiver_good));
        receiverDialog.show();
    }


}
