/*
 * Merchant-side order detail screen. It reads a parent order id and a merchant id from intent
 * extras, asks BusiOrderDetailPresenter to load the order, and on success appends the returned
 * bean to orderList, which BusiOrderGoodAdapter draws. Row actions come back through
 * OnOrderItemClickHandler: open a map, copy the order number, expand or collapse, call, message,
 * or mark delivered. Marking delivered passes through a confirm dialog and then
 * presenter.sendOrderGood. On a successful result, sendGoodResult sets the order status to "3" and
 * shows a dialog whose OK closes the screen. The activity serves as both presenter views, and
 * start() builds the intent with the extras initView expects.
 */
package com.brivadex.qm.business.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiOrderDetailStrBean;
import com.brivadex.qm.business.bean.BusiOrderInfoBean;
import com.brivadex.qm.business.impl.OnOrderItemClickHandler;
import com.brivadex.qm.business.presenter.BusiOrderDetailPresenter;
import com.brivadex.qm.business.ui.adapter.BusiOrderGoodAdapter;
import com.brivadex.qm.business.view.DeliveryGoodsView;
import com.brivadex.qm.business.view.LoadBusiOrderDetailView;
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.window.dialog.AgreemTipDialog;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class BusiOrderDetailActivity extends BaseActivity implements LoadBusiOrderDetailView, DeliveryGoodsView {
    @BindView(R.id.recyclerview_order_detail)
    RecyclerView recyclerView;

    BusiOrderDetailPresenter mPresenter;

    BusiOrderGoodAdapter mAdapter;

    /**
     * Grows by one bean per successful load. The adapter is given the whole list on each update.
     */
    List<BusiOrderInfoBean> orderList = new ArrayList<>();

    /**
     * Both ids stay null when the extra is absent, and are passed to the presenter as they are.
     */
    String mParentOrderId;
    String mMerchantId;

    TipDialog tipDialog;
    TipDialog deliveryDialog;
    AgreemTipDialog agreemTipDialog;

    @Override
    public void initView() {
        setTitleName(getString(R.string.order_detail));
        if (getIntent().hasExtra("ParentOrderId")) {
            mParentOrderId = getIntent().getStringExtra("ParentOrderId");
        }
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }
        // The activity is passed both as the context and as the view that receives the load and
        // delivery callbacks.
        mPresenter = new BusiOrderDetailPresenter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BusiOrderGoodAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The click handler is set before the load starts, so rows are clickable as soon as data
        // arrives.
        registerAdapterListener();

        // Runs last because its result callback updates the adapter created above.
        mPresenter.loadOrderDetailInfo(mParentOrderId, mMerchantId);
    }

    private void registerAdapterListener() {
        mAdapter.setOnOrderClickListener(new OnOrderItemClickHandler() {
            /**
             * 查看地图
             */
            @Override
            public void onCheckMapClick(BusiOrderInfoBean orderInfoBean) {
                if (orderInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, DisplayMarkerMapActivity.class);
                // Any exception while reading or putting the coordinates is only printed. The map
                // screen is still started, without those extras.
                try {
                    intent.putExtra("Lat", orderInfoBean.getLat());
                    intent.putExtra("Lon", orderInfoBean.getLon());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The same address string fills both the short name and the street extra.
                intent.putExtra("ShortAddressName", orderInfoBean.getAddress());
                intent.putExtra("Street", orderInfoBean.getAddress());
                startActivity(intent);
            }

            /**
             * 复制订单号
             */
            @Override
            public void onCopyClick(BusiOrderInfoBean orderInfoBean) {
                if (orderInfoBean != null) {
                    String orderNo = orderInfoBean.getOrderNo();
                    TxtUtil.copyString(mContext, orderNo);
                    ToastUtil.showToast(mContext, getString(R.string.had_copy));
                }
            }

            /**
             * 展开隐藏
             */
            @Override
            public void onDisplayClick(BusiOrderInfoBean orderInfoBean) {
                if (orderInfoBean == null) {
                    return;
                }
                // Flips the bean's own display flag. The full redraw makes the adapter re-read it
                // for every row.
                orderInfoBean.setDisplay(!orderInfoBean.isDisplay());
                mAdapter.notifyDataSetChanged();
            }

            /**
             * 打印
             */
            @Override
            public void onPrintClick(BusiOrderInfoBean orderInfoBean) {

            }

            /**
             * 呼叫用户
             */
            @Override
            public void onCallUserClick(BusiOrderInfoBean orderInfoBean) {
                if (orderInfoBean != null) {
                    // An empty or null phone number shows no dialog at all.
                    if (!StringUtil.isEmpty(orderInfoBean.getPhone())) {
                        String phoneNumber = orderInfoBean.getPhone();
                        showTipDialog(phoneNumber);
                    }
                }
            }

            /**
             * 发送消息给用户
             */
            @Override
            public void onSendMsgUserClick(BusiOrderInfoBean orderInfoBean) {
                if (orderInfoBean != null) {
                    if (!StringUtil.isEmpty(orderInfoBean.getUserId())) {
                        // Opens the one-to-one chat only when the NIM client reports LOGINED. Any
                        // other status shows a toast asking the user to log out and in again.
                        if (NIMClient.getStatus() == StatusCode.LOGINED) {
                            NimUIKit.startP2PSession(mContext, orderInfoBean.getUserId());
                        } else {
                            ToastUtil.showToast(mContext, getString(R.string.please_logout_and_login_on_error));
                        }
                    }
                }
            }

            @Override
            public void onRecieverOrder(BusiOrderInfoBean orderInfoBean) {

            }

            @Override
            public void onRefuseReceiverOrder(BusiOrderInfoBean orderInfoBean) {

            }

            @Override
            public void onDeliveryGoodClick(BusiOrderInfoBean orderInfoBean) {
                if (orderInfoBean == null) {
                    return;
                }
                // The delivery method only chooses the dialog wording; the id is what gets sent on
                // confirm.
                showDeliveryGoodTipDialog(orderInfoBean.getId(), orderInfoBean.getDeliveryMethod());
            }
        });
    }

    @Override
    public void loadOrderDetailInfo(BusiOrderDetailStrBean detailStrBean) {
        // A failed result leaves the list and adapter untouched.
        if (detailStrBean.isSuccess(this)) {
            BusiOrderInfoBean busiOrderInfoBean = detailStrBean.getData();
            orderList.add(busiOrderInfoBean);
            mAdapter.update(orderList);
        }
    }

    @Override
    public void sendGoodResult(ResultBean resultBean, String orderID) {
        // Shows the success dialog first, then updates the row behind it. The dialog's OK finishes
        // the activity.
        if (resultBean.isSuccess(this)) {
            showAgreemDialog();
            resetOrderStatusDeliveryStatus(orderID);
        }
    }

    /**
     * 将对应订单的状态置为 "3"
     */
    private void resetOrderStatusDeliveryStatus(String orderID) {
        // A null list counts as size 0. The loop stops at the first matching id, so only that bean
        // is changed; a list holding id "A" with orderID "A" gets status "3" and one redraw.
        int size = orderList == null ? 0 : orderList.size();
        for (int i = 0; i < size; i++) {
            BusiOrderInfoBean orderInfoBean = orderList.get(i);
            if (orderInfoBean.getId().equals(orderID)) {
                orderInfoBean.setOrderStatus("3");
                mAdapter.notifyDataSetChanged();
                return;
            }
        }

    }

    private void showAgreemDialog() {
        // Built once and reused. Its OK handler finishes this activity.
        if (agreemTipDialog == null) {
            agreemTipDialog = new AgreemTipDialog(this, getString(R.string.hexiao_success), getString(R.string.ok));
            agreemTipDialog.setOnAgreementDialogClickListener(new AgreemTipDialog.OnAgreementTipDialogHandler() {
                @Override
                public void onSureClick(AgreemTipDialog agreemTipDialog) {
                    finish();
                }
            });
        }
        // Avoids showing a dialog on an activity that is already closing.
        if (!isFinishing()) {
            agreemTipDialog.show();
        }
    }

    /**
     * 显示发送货物或 核销确认提示弹框
     */
    private void showDeliveryGoodTipDialog(String orderID, String deliveryMethod) {
        // A dialog still on screen is closed before it is reconfigured and shown again.
        if (deliveryDialog != null) {
            boolean isShow = deliveryDialog.isShowing();
            if (isShow) {
                deliveryDialog.dismiss();
            }
        }
        String tipStr;
        // deliveryMethod "3" gives the write-off confirmation text. Null, empty or any other
        // value, for example "1", gives the delivery confirmation text.
        if (!StringUtil.isEmpty(deliveryMethod)) {
            if ("3".equals(deliveryMethod)) {
                tipStr = getString(R.string.confirm_write_off);
            } else {
                tipStr = getString(R.string.sure_had_delivery_good);
            }
        } else {
            tipStr = getString(R.string.sure_had_delivery_good);
        }
        // Created once with the first text. setTipContent below refreshes the text on every call,
        // so a reused dialog shows the current wording.
        if (deliveryDialog == null) {
            deliveryDialog = new TipDialog(mContext, false, tipStr);
        }
        // The listener is replaced on each call so confirming sends the orderID from this call,
        // not an earlier one.
        deliveryDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog tipDialog) {
                deliveryDialog.dismiss();
                mPresenter.sendOrderGood(orderID);
            }
        });
        deliveryDialog.setTipContent(tipStr);
        deliveryDialog.show();
    }

    /**
     * 显示请求拨打电话手机
     */
    private void showTipDialog(String phoneNumber) {
        if (tipDialog != null) {
            boolean isShow = tipDialog.isShowing();
            if (isShow) {
                tipDialog.dismiss();
            }
        }
        if (tipDialog == null) {
            // Reused across calls like the delivery dialog. Only the confirm listener changes per
            // call.
            tipDialog = new TipDialog(mContext, false, getString(R.string.sure_call_the_phone));
        }
        // Replaced on each call so confirming dials the number passed this time.
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                tipDialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
        tipDialog.setTipContent(getString(R.string.sure_call_the_phone));
        tipDialog.show();
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_busi_order_detail;
    }

    /**
     * The extra keys must match the ones initView reads, or both ids arrive as null.
     */
    public static void start(Context context, String parentOrderId, String merchantID) {
        Intent intent = new Intent(context, BusiOrderDetailActivity.class);
        intent.putExtra("ParentOrderId", parentOrderId);
        intent.putExtra("MerchantId", merchantID);
        context.startActivity(intent);
    }
}
