/*
 * Collects a refund request for a group-buy order. A fixed list of reasons from resources is shown
 * at once; after the presenter returns the order detail, each child order becomes a selectable
 * coupon entry in the same adapter. Submitting goes through a confirm dialog, then requires a
 * checked reason and at least one checked coupon before building the request bean. A non-empty
 * reapply id from the intent sends it as a repeat application, which sets RESULT_OK before
 * closing; otherwise it is a first application, which closes without a result.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.RefundGroupOrderAdapter;
import com.brivadex.qm.booking.bean.RefundGroupReasonBean;
import com.brivadex.qm.booking.model.entity.ApplyRefundSubBean;
import com.brivadex.qm.booking.presenter.RefundGroupOrderPresenter;
import com.brivadex.qm.booking.util.RefundOrderBeanUtil;
import com.brivadex.qm.booking.view.ApplyRefundOrderView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购订单退款申请
 */
public class RefundGroupOrderActivity extends BaseActivity implements ApplyRefundOrderView, LoadUserOrderDetailView {
    @BindView(R.id.recyclerview_refund_group_order)
    RecyclerView recyclerView;

    String mOrderParentId; //订单的父Id
    String mRefundAgainId; //再次申请退款Id
    OrderInfoBean mOrderInfoBean;
    /**
     * Both lists are shared with the adapter, which sets the checked flags that selectReason and
     * selectCoupon read back.
     */
    List<RefundGroupReasonBean> reasonList = new ArrayList<>();
    /**
     * Filled in initCouponData; entries are added on each successful load and the list is never
     * cleared.
     */
    List<RefundGroupReasonBean> couponList = new ArrayList<>();

    RefundGroupOrderPresenter mPresenter;
    RefundGroupOrderAdapter mAdapter;
    TipDialog tipDialog;

    @Override
    public int contentViewId() {
        return R.layout.activity_refund_group_order;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.apply_refund));
        if (getIntent().hasExtra("OrderParentId"))
            mOrderParentId = getIntent().getStringExtra("OrderParentId");
        if (getIntent().hasExtra("RefundAgainId"))
            mRefundAgainId = getIntent().getStringExtra("RefundAgainId");

        mPresenter = new RefundGroupOrderPresenter(this, this);

        // The reasons must be in the list before the adapter is built around it.
        initReason();
        mAdapter = new RefundGroupOrderAdapter(this, reasonList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Coupon entries appear only after this request succeeds.
        mPresenter.loadUserOrderDetail(mOrderParentId);
    }

    private void initReason() {
        String[] reason = getResources().getStringArray(R.array.group_refund_reson);
        for (String title : reason) {
            RefundGroupReasonBean bean = new RefundGroupReasonBean();
            bean.setTitle(title);
            reasonList.add(bean);
        }
    }

    private void initCouponData() {
        if (mOrderInfoBean == null)
            return;
        List<BusiOrderDetailInfoBean> orderList = mOrderInfoBean.getChildOrderList();
        int size = orderList == null ? 0 : orderList.size();
        for (int i = 0; i < size; i++) {
            BusiOrderDetailInfoBean detailInfoBean = orderList.get(i);
            if (detailInfoBean == null)
                continue;
            String code = detailInfoBean.getOrderConsumptionCode();
            // The label is the localized prefix followed by the third colon-separated part of the
            // consumption code.
            String couponCode = getString(R.string.coupon_code_) + getConsumptionCode(code);
            RefundGroupReasonBean bean = new RefundGroupReasonBean();
            bean.setTitle(couponCode);
            // The child order id and pay amount stay on the entry, which goes to the request
            // builder when it is selected.
            bean.setId(detailInfoBean.getId());
            bean.setPayAmount(detailInfoBean.getPayAmount());
            couponList.add(bean);
        }
    }

    @Override
    public void loadUserOrderDetail(BusiOrderDetailInfoStrBean stringResult) {
        if (stringResult.isSuccess(this)) {
            mOrderInfoBean = stringResult.getData();
            initCouponData();
            // The adapter gets the order and the coupon list together, after the coupons have been
            // built.
            mAdapter.update(mOrderInfoBean, couponList);
        }
    }

    @Override
    public void applyRefundOrder(ResultBean result) {
        if (result.isSuccess(this)) {
            ToastUtil.showToast(mContext,"申请退款成功，请等待商家确认");
            sendBroadcast(new Intent("com.brivadex.UserOrderChange"));
            finish();
        }
    }

    @Override
    public void applyRefundAgainResult(ResultBean result) {
        if (result.isSuccess(this)) {
            ToastUtil.showToast(mContext,"再次申请退款成功，请等待商家确认");
            sendBroadcast(new Intent("com.brivadex.UserOrderChange"));
            // RESULT_OK lets RefundDetailActivity, waiting on request 1105, close as well.
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.tv_refund_group_order_submit)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_refund_group_order_submit)
            showTipDialog();
    }

    public void showTipDialog() {
        if (tipDialog == null) {
            // Built once and reused; the confirm listener is set again each time the dialog is
            // shown.
            tipDialog = new TipDialog(mContext, false, getString(R.string.realy_to_apply_refund));
        }
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                submitRefundOrder();
            }
        });
        if (!isFinishing())
            tipDialog.show();
    }

    private void submitRefundOrder() {
        // Nothing is submitted before the order detail has loaded.
        if (mOrderInfoBean == null)
            return;
        String reason = selectReason();
        if (StringUtil.isEmpty(reason)) {
            ToastUtil.showToast(mContext, getString(R.string.please_select_refund_reason));
            return;
        }
        List<RefundGroupReasonBean> couponCode = selectCoupon();
        if (couponCode == null || couponCode.isEmpty()) {
            ToastUtil.showToast(mContext, getString(R.string.please_select_refund_order_coupon));
            return;
        }
        ApplyRefundSubBean refundGroupBean = RefundOrderBeanUtil.buildApplyRefundGroupBean(mRefundAgainId, mOrderParentId, reason, couponCode);
        // A non-empty reapply id picks the repeat request. The id is passed to the builder in both
        // cases, even when it is null.
        if (!StringUtil.isEmpty(mRefundAgainId))
            mPresenter.refundOrderAgain(refundGroupBean);
        else
            mPresenter.refundOrder(refundGroupBean);
    }

    /**
     * @return 获取选中的原因（单选）
     */
    private String selectReason() {
        // Single choice: returns the title of the first checked entry. It returns an empty string
        // when none is checked, which submitRefundOrder treats as no reason.
        int size = reasonList == null ? 0 : reasonList.size();
        String reason = "";
        for (int i = 0; i < size; i++) {
            RefundGroupReasonBean reasonBean = reasonList.get(i);
            if (reasonBean != null && reasonBean.isChecked())
                return reasonBean.getTitle();
        }
        return reason;
    }

    /**
     * @return 查所有选中的劵码（多选）
     */
    private List<RefundGroupReasonBean> selectCoupon() {
        // Multiple choice: returns all checked entries in list order, and an empty list when none
        // is checked.
        int size = couponList == null ? 0 : couponList.size();
        List<RefundGroupReasonBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            RefundGroupReasonBean reasonBean = couponList.get(i);
            if (reasonBean != null && reasonBean.isChecked()) {
                list.add(reasonBean);
                Log.i("qm", "选中的券码：" + reasonBean.getTitle());
            }
        }
        return list;
    }

    /**
     * Returns the third colon-separated field; for example "a:b:c:d" gives "c". With no colon or
     * fewer than three fields it returns an empty string, so the label shows only the prefix.
     */
    private String getConsumptionCode(String code) {
        if (!StringUtil.isEmpty(code) && code.contains(":")) {
            String[] codeS = code.split(":");
            if (codeS.length > 2)
                return codeS[2];
        }
        return "";
    }
}
