/*
 * Shows one refund request for an order. initView reads the parent order id and refund type from
 * the launching intent, sets up three lists (process history, goods and attached pictures) and
 * asks the presenter for the refund detail. The presenter answers through loadRefundDetailData,
 * which stores the bean and runs refreshView. refreshView then requests the history, which comes
 * back through loadRefundHistory. The two action buttons need the stored bean: revoking goes
 * through a confirm dialog to cancelRefundResult, which broadcasts an order change and closes,
 * while reapplying opens a refund form for a result and closes this screen when that form reports
 * success.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.DisplayPicAdapter;
import com.brivadex.qm.booking.adapter.RefundDesGoodInfoAdapter;
import com.brivadex.qm.booking.adapter.RefundHisProceAdapter;
import com.brivadex.qm.booking.bean.RefundConsulHistoryBean;
import com.brivadex.qm.booking.bean.RefundInfoBean;
import com.brivadex.qm.booking.iml.OnDisplayPicHandler;
import com.brivadex.qm.booking.model.entitystr.RefundConsulHistoryStrBean;
import com.brivadex.qm.booking.model.entitystr.RefundInfoStrBean;
import com.brivadex.qm.booking.presenter.RefundDetailPresenter;
import com.brivadex.qm.booking.view.RefundDetailView;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.widget.MyHeightRecyclerView;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity implements RefundDetailView {
    @BindView(R.id.tv_refund_detail_title)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_detail_reduce_time)
    TextView tvDoTime;
    @BindView(R.id.tv_refund_detail_amount)
    TextView tvRefundAmount;
    @BindView(R.id.recyclerview_process)
    RecyclerView recyclerViewProcess;
    @BindView(R.id.recyclerview_info)
    RecyclerView recyclerViewInfo;
    @BindView(R.id.tv_refund_detail_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_detail_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_refund_detail_revoke_apply)
    TextView tvCancelRefund;
    @BindView(R.id.tv_refund_detail_refund_again)
    TextView tvApplyAgain;
    @BindView(R.id.recyclerview_refund_detail_pic)
    MyHeightRecyclerView recyclerViewPic;

    /**
     * Localized status titles loaded in initView; refreshView picks an entry by the status number
     * minus one.
     */
    String[] refundStatus; //退款状态
    String mOrderParentId; //订单父Id
    /**
     * Latest refund detail from the presenter. It stays null until the first successful load, and
     * until then the picture tap, both buttons and refreshView return without doing anything.
     */
    RefundInfoBean mRefundInfoBean;
    /**
     * Refund type from the intent. It stays empty when the extra is absent, and then reapplying
     * opens the ordinary refund form.
     */
    String Type_Refund="";
    RefundDetailPresenter mPresenter;
    RefundHisProceAdapter proceAdapter;
    RefundDesGoodInfoAdapter goodInfoAdapter;
    List<RefundConsulHistoryBean> mRefundHistoryList; //退款进程历史
    TipDialog cancelRefundDialog;
    DisplayPicAdapter picAdapter;

    @Override
    public int contentViewId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.refund_detail));
        // Both extras are optional. A missing order id leaves mOrderParentId null, and it is still
        // passed to the presenter and to the reapply form.
        if (getIntent().hasExtra("OrderParentId"))
            mOrderParentId = getIntent().getStringExtra("OrderParentId");
        if (getIntent().hasExtra("RefundType"))
            Type_Refund = getIntent().getStringExtra("RefundType");


        mPresenter = new RefundDetailPresenter(this);
        //initialize process recycler view
        proceAdapter = new RefundHisProceAdapter(this);
        recyclerViewProcess.setLayoutManager(new LinearLayoutManager(this));
        int itemDecoration = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration);
        recyclerViewProcess.addItemDecoration(new SpaceItemDecorationRecyclerView(itemDecoration));
        recyclerViewProcess.setAdapter(proceAdapter);

        goodInfoAdapter = new RefundDesGoodInfoAdapter();
        recyclerViewInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInfo.setAdapter(goodInfoAdapter);

        picAdapter = new DisplayPicAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerViewPic.setLayoutManager(layoutManager);
        recyclerViewPic.setAdapter(picAdapter);
        // Tapping a thumbnail opens the full-size viewer. The list handed in is not used; full
        // URLs are rebuilt from the bean's picture list. This loop and the thumbnail loop in
        // refreshView skip null entries the same way, so the tapped index points at the same
        // picture in both lists.
        picAdapter.setOnDisplayPicClickListener(new OnDisplayPicHandler() {
            @Override
            public void onImageClick(int index, List<String> list) {
                if (mRefundInfoBean == null)
                    return;
                ArrayList<String> imgUrls = new ArrayList<>();
                List<RefundInfoBean.PicInfoBean> refundPicList = mRefundInfoBean.getPicList();
                if(refundPicList != null && !refundPicList.isEmpty()) {
                    for(RefundInfoBean.PicInfoBean picInfoBean : refundPicList) {
                        if(picInfoBean == null)
                            continue;
                        imgUrls.add(picInfoBean.getUrl());
                    }
                }
                // With no usable picture URLs the tap does nothing.
                if (!imgUrls.isEmpty()) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("PhotoListData", imgUrls);
                    intent.putExtra("Current", index);
                    intent.putExtra("PersonHeaderIcon", true);
                    mContext.startActivity(intent);
                }
            }
        });
        // Loaded before the detail request, so the array is already in place even if the callback
        // arrives at once.
        refundStatus = getResources().getStringArray(R.array.refund_detail_status);
        mPresenter.loadRefundDetail(mOrderParentId);//初始化数据
    }

    @OnClick({R.id.tv_refund_detail_refund_again, R.id.tv_refund_detail_revoke_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_detail_refund_again://再次申请退款
                if(mRefundInfoBean == null)
                    return;
                // Only the value "11" opens the group-order form; any other value, including
                // empty, opens the regular form. Both forms get the same extras and request code
                // 1105, which onActivityResult checks for.
                if ("11".equals(Type_Refund)){
                    Intent intent = new Intent(mContext, RefundGroupOrderActivity.class);
                    intent.putExtra("OrderParentId", mOrderParentId);
                    intent.putExtra("RefundAgainId", mRefundInfoBean.getId());
                    startActivityForResult(intent, 1105);
                } else {
                    Intent intent = new Intent(mContext, RefundOrderActivity.class);
                    intent.putExtra("OrderParentId", mOrderParentId);
                    intent.putExtra("RefundAgainId", mRefundInfoBean.getId());
                    startActivityForResult(intent, 1105);
                }
                break;
            case R.id.tv_refund_detail_revoke_apply://撤消申请
                // The dialog's confirm action cancels the refund by this id.
                if(mRefundInfoBean != null) {
                    showDialog(mRefundInfoBean.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分析view数据
     */
    private void refreshView() {
        if(mRefundInfoBean == null)
            return;
        // The history is requested again on every refresh, keyed by the refund id. Its result
        // fills the process list separately, through loadRefundHistory.
        mPresenter.loadRefundHistory(mRefundInfoBean.getId());
        tvRefundAmount.setText(getString(R.string.money_tag) + mRefundInfoBean.getApplyRefundAmount());
        // When the reason equals the localized "other" text, the free-text description is shown in
        // its place.
        if (getString(R.string.other).equals(mRefundInfoBean.getRefundReason()))
            tvRefundReason.setText(mRefundInfoBean.getRefundDescription());
        else
            tvRefundReason.setText(mRefundInfoBean.getRefundReason());

        tvOrderNo.setText(mRefundInfoBean.getRefundPayNo());

        // Both buttons are hidden first, so only the status case below shows them again. A null or
        // unknown status leaves both hidden and leaves the time text unchanged.
        tvCancelRefund.setVisibility(View.GONE);
        tvApplyAgain.setVisibility(View.GONE);

        String status = mRefundInfoBean.getStatus();
        switch (status == null ? "" : status) {
            case "1": //商家未处理
                tvDoTime.setText(getString(R.string.business_will_do_refund_time) + mRefundInfoBean.getMerchantLastHandleDateTime());
                tvCancelRefund.setVisibility(View.VISIBLE);
                break;
            case "2": //待退款
                tvDoTime.setText(getString(R.string.wait_for_business_refund));
                break;
            case "3": // 退款成功
                tvDoTime.setText(getString(R.string.refund_complete));
                break;
            case "4": //拒绝退款
                tvDoTime.setText(getString(R.string.business_disagree_refund));
                tvApplyAgain.setVisibility(View.VISIBLE);
                tvCancelRefund.setVisibility(View.VISIBLE);
                break;
            case "5": //已撤消退款
                tvDoTime.setText(getString(R.string.you_had_cancel_refund));
                break;
            default:
                break;
        }

        // The status is numeric text counted from 1. For example, "3" gives position 2, the third
        // entry of refund_detail_status.
        if (!StringUtil.isEmpty(mRefundInfoBean.getStatus())) {
            int position = Integer.parseInt(mRefundInfoBean.getStatus()) - 1;
            tvRefundStatus.setText(refundStatus[position]);
        }

        // The process adapter gets the raw status string, not the localized title.
        proceAdapter.setRefundStatus(mRefundInfoBean.getStatus());

        //更新商品信息
        goodInfoAdapter.update(mRefundInfoBean.getGoodsInfoList());

        List<RefundInfoBean.PicInfoBean> refundPicList = mRefundInfoBean.getPicList();
        // The grid shows the 200-size thumbnails. When the picture list is null or empty the
        // adapter is not updated and keeps whatever it already holds.
        if(refundPicList != null && !refundPicList.isEmpty()) {
            List<String> picUrlList = new ArrayList<>();
            for(RefundInfoBean.PicInfoBean picInfoBean : refundPicList) {
                if(picInfoBean == null)
                    continue;
                picUrlList.add(picInfoBean.getUrlOfThumb200());
            }
            picAdapter.update(picUrlList);
        }
    }

    @Override
    public void loadRefundDetailData(RefundInfoStrBean refundDetailBean) {
        // Only a successful result replaces the stored bean and refreshes the screen; otherwise
        // the current contents stay as they are.
        if (refundDetailBean.isSuccess(this)) {
            mRefundInfoBean = refundDetailBean.getData();
            refreshView();
        }
    }

    @Override
    public void loadRefundHistory(RefundConsulHistoryStrBean strBean) {
        if (strBean.isSuccess(this)) {
            mRefundHistoryList = strBean.getData();
            proceAdapter.update(mRefundHistoryList);
        }
    }

    @Override
    public void cancelRefundResult(ResultBean result) {
        // The broadcast tells other order screens that this order changed before the detail
        // closes.
        if (result.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.cancel_refund_success));
            sendBroadcast(new Intent("com.brivadex.UserOrderChange"));
            finish();
        }
    }

    /**
     * The dialog is built once and reused. Its confirm listener is set again on every call, so
     * confirming cancels the id passed this time.
     */
    private void showDialog(final String id) {
        if (cancelRefundDialog == null) {
            cancelRefundDialog = new TipDialog(this, getString(R.string.sure_to_cancel_refund_apply),
                    getString(R.string.cancel_apply_refund_tip), getString(R.string.sure_cancel),
                    getString(R.string.wait_again));
        }
        cancelRefundDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                mPresenter.cancelRefund(id);
            }
        });
        // The dialog is not shown while the activity is finishing, so no window is opened for a
        // screen that is going away.
        if (!isFinishing())
            cancelRefundDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reapply forms set RESULT_OK after a successful resubmission, and this screen then
        // closes instead of showing the old detail. Other results only go to the superclass.
        if (resultCode == RESULT_OK && requestCode == 1105) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
