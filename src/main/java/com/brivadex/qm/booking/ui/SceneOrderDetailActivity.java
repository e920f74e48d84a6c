/*
 * Shows one venue booking order. initView binds the layout, shows the pay amount from the intent
 * at once and asks the presenter for the detail; loadUserOrderDetail then overwrites the header
 * text and fills the slot list. A report button opens a confirmation dialog whose sure action asks
 * the presenter to report the order, and onReportResult shows a toast on success. The load and the
 * report share the order id kept in mOrderParentId.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.SceneOrderDetailAdapter;
import com.brivadex.qm.booking.presenter.SceneOrderDetailPresenter;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.window.dialog.TipDialog;

/**
 * Detail of a venue booking order: merchant, order number and time, amount paid and the booked
 * slots. Started with the order id ("OrderParentId") and the amount paid ("PayAmount").
 */
public class SceneOrderDetailActivity extends BaseActivity implements LoadUserOrderDetailView, OnReportInfoView {

    TextView tvMerchant;
    TextView tvOrderNo;
    TextView tvTime;
    TextView tvPayAmount;
    SceneOrderDetailAdapter mAdapter;
    SceneOrderDetailPresenter mPresenter;
    String mOrderParentId;
    /**
     * Created on first use and reused by later calls to showReportTipDialog.
     */
    TipDialog reportTipDialog;

    @Override
    public int contentViewId() {
        return R.layout.activity_scene_order_detail;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.order_detail));
        tvMerchant = findViewById(R.id.tv_scene_order_detail_merchant);
        tvOrderNo = findViewById(R.id.tv_scene_order_detail_order_no);
        tvTime = findViewById(R.id.tv_scene_order_detail_time);
        tvPayAmount = findViewById(R.id.tv_scene_order_detail_pay_amount);
        RecyclerView recyclerView = findViewById(R.id.recyclerview_scene_order_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SceneOrderDetailAdapter(R.layout.item_scene_order_detail_schdule);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_scene_order_detail_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportTipDialog();
            }
        });

        mOrderParentId = getIntent().getStringExtra("OrderParentId");
        // The hasExtra check keeps the 0 default from showing as an amount when no PayAmount was
        // passed. Example: 12.5 shows as the money tag followed by 12.50, until the loaded detail
        // replaces it.
        if (getIntent().hasExtra("PayAmount")) {
            tvPayAmount.setText(getString(R.string.money_tag) + String.format("%.2f", getIntent().getDoubleExtra("PayAmount", 0)));
        }
        mPresenter = new SceneOrderDetailPresenter(this, this);
        // Without an order id no request is made, and the screen keeps only the amount from the
        // intent.
        if (mOrderParentId != null) {
            mPresenter.loadUserOrderDetail(mOrderParentId);
        }
    }

    private void showReportTipDialog() {
        if (reportTipDialog == null) {
            reportTipDialog = new TipDialog(this, false, getString(R.string.sure_to_report_this_order));
        }
        // The listener is set again on every show, so the sure action uses the current
        // mOrderParentId.
        reportTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                // Sends the order id with the type code "4"; the outcome comes back through
                // onReportResult.
                mPresenter.reportInfo(mOrderParentId, "4");
            }
        });
        // Skips show while the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!isFinishing()) {
            reportTipDialog.show();
        }
    }

    @Override
    public void loadUserOrderDetail(BusiOrderDetailInfoStrBean detailInfo) {
        // When isSuccess is false, every field keeps what it showed before.
        if (detailInfo.isSuccess(this)) {
            OrderInfoBean bean = detailInfo.getData();
            if (bean == null) {
                return;
            }
            tvMerchant.setText(bean.getMerchantName());
            tvOrderNo.setText(getString(R.string.order_no_) + bean.getOrderNo());
            tvTime.setText(bean.getCreatedTime());
            // Replaces the amount taken from the intent with the loaded figure, formatted to two
            // decimals.
            tvPayAmount.setText(getString(R.string.money_tag) + String.format("%.2f", bean.getPayAmount()));
            mAdapter.setNewData(bean.getChildOrderList());
        }
    }

    @Override
    public void onReportResult(ResultBean bean) {
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.report_success));
        }
    }
}
