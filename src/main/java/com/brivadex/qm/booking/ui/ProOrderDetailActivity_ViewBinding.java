/*
 * Connects ProOrderDetailActivity's view fields and its single onClick(View) handler to the views
 * of its layout, and undoes that link on unbind. The constructor looks up each id under a root
 * view and assigns the typed views to the activity's fields. It also attaches a debouncing click
 * listener to seventeen views, each forwarding to target.onClick, and keeps every clicked view in
 * a private field so unbind can later detach its listener. unbind nulls the activity's
 * thirty-eight view fields and removes every listener. It may run only once per instance, because
 * it clears target and throws if called again.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ProOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private ProOrderDetailActivity target;

  /**
   * These View fields exist only so unbind can clear click listeners: nine of them also back an
   * activity field, and the other eight are click targets only.
   */
  private View rlayoutReportView;

  private View tvShopNameView;

  private View tvApplyRefundView;

  private View tvRefundDetailView;

  private View rlayoutCallView;

  private View tvCallNumberView;

  private View tvCallNumber2View;

  private View tvExpandView;

  private View layoutLogisticView;

  private View tvProOrderDetailCallView;

  private View tvProOrderDetailCopyView;

  private View imgTitleMenuView;

  private View tvCoordinatorReportCancelView;

  private View tvCoordinatorReportView;

  private View tvMyOrderDetailCallCancelView;

  private View tvProOrderDetailCall2View;

  private View layoutProOrderDetailTakeBusiAddressView;

  /**
   * Binds against the activity's window decor view, so it must run after the activity has set its
   * content view; before that the required lookups fail and throw.
   */
  public ProOrderDetailActivity_ViewBinding(ProOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it; source is the root under
   * which each id is searched.
   */
  public ProOrderDetailActivity_ViewBinding(final ProOrderDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that gets a listener, between its lookup and the
    // setOnClickListener call.
    View view;
    // A required lookup: if the id is absent under source or the view is not a RecyclerView,
    // ButterKnife throws IllegalStateException with the quoted description, here field
    // 'recyclerView', in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_pro_order_detail, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_scene_order_detail_tip, "field 'tvOrderStatus'", TextView.class);
    // Views that are both a field and a click target are found once with findRequiredView, then
    // cast for the field, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rlayout_coordinator_report, "field 'rlayoutReport' and method 'onClick'");
    target.rlayoutReport = Utils.castView(view, R.id.rlayout_coordinator_report, "field 'rlayoutReport'", RelativeLayout.class);
    // Kept so unbind can still detach this listener after the activity's rlayoutReport field has
    // been nulled.
    rlayoutReportView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking after one is handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so the activity has to tell
        // the buttons apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro_order_detail_info_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_pro_order_detail_info_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields are looked up and cast in one step, with no listener and no private copy
    // kept here.
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvSendMethod = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_send_method, "field 'tvSendMethod'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_send_time, "field 'tvSendTime'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_address, "field 'tvSendAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_mobile, "field 'tvUserPhone'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_orderno, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_create_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_paymethod, "field 'tvPayMethod'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_remark, "field 'tvRemark'", TextView.class);
    target.layoutShoperInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_shoper_info, "field 'layoutShoperInfo'", LinearLayout.class);
    target.layoutTakeInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_take_info, "field 'layoutTakeInfo'", LinearLayout.class);
    target.tvTakeShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_take_busi_address, "field 'tvTakeShopAddress'", TextView.class);
    target.tvShoperPhone = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_shop_phone2, "field 'tvShoperPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scene_order_detail_cancel_order, "field 'tvApplyRefund' and method 'onClick'");
    target.tvApplyRefund = Utils.castView(view, R.id.tv_scene_order_detail_cancel_order, "field 'tvApplyRefund'", TextView.class);
    tvApplyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene_order_detail_refund_detail, "field 'tvRefundDetail' and method 'onClick'");
    target.tvRefundDetail = Utils.castView(view, R.id.tv_scene_order_detail_refund_detail, "field 'tvRefundDetail'", TextView.class);
    tvRefundDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_order_detail_call, "field 'rlayoutCall' and method 'onClick'");
    target.rlayoutCall = Utils.castView(view, R.id.rlayout_my_order_detail_call, "field 'rlayoutCall'", RelativeLayout.class);
    rlayoutCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order_detail_call_phone_number, "field 'tvCallNumber' and method 'onClick'");
    target.tvCallNumber = Utils.castView(view, R.id.tv_my_order_detail_call_phone_number, "field 'tvCallNumber'", TextView.class);
    tvCallNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order_detail_call_phone_number2, "field 'tvCallNumber2' and method 'onClick'");
    target.tvCallNumber2 = Utils.castView(view, R.id.tv_my_order_detail_call_phone_number2, "field 'tvCallNumber2'", TextView.class);
    tvCallNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHexiao = Utils.findRequiredViewAsType(source, R.id.layout_pro_order_detail_hexiao, "field 'layoutHexiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pro_detail_code_expand, "field 'tvExpand' and method 'onClick'");
    target.tvExpand = Utils.castView(view, R.id.tv_pro_detail_code_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutQrCode = Utils.findRequiredViewAsType(source, R.id.layout_pro_order_detail_qrcode_info, "field 'layoutQrCode'", LinearLayout.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_orderdetail_head_qrcode, "field 'imgQrCode'", ImageView.class);
    target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_head_code_number, "field 'tvCodeNum'", TextView.class);
    target.tvOrderMask = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_head_qrcode_mask, "field 'tvOrderMask'", TextView.class);
    target.imgTaskStatus = Utils.findRequiredViewAsType(source, R.id.img_orderdetail_head_status, "field 'imgTaskStatus'", ImageView.class);
    target.layoutExpress = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_express_info, "field 'layoutExpress'", LinearLayout.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_express_no, "field 'tvExpressOrderNo'", TextView.class);
    // The whole logistic block is clickable as a LinearLayout, not only the status, description
    // and time text views bound just below it.
    view = Utils.findRequiredView(source, R.id.layout_pro_order_logistic_info, "field 'layoutLogistic' and method 'onClick'");
    target.layoutLogistic = Utils.castView(view, R.id.layout_pro_order_logistic_info, "field 'layoutLogistic'", LinearLayout.class);
    layoutLogisticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLogisticStatus = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_logistic_status, "field 'tvLogisticStatus'", TextView.class);
    target.tvLogisticDes = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_logistic_des, "field 'tvLogisticDes'", TextView.class);
    target.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_logistic_time, "field 'tvLogisticTime'", TextView.class);
    // From here on the views have no activity field and exist only as click targets, so the
    // private field is this class's only reference to each of them.
    view = Utils.findRequiredView(source, R.id.tv_pro_order_detail_call, "method 'onClick'");
    tvProOrderDetailCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro_order_detail_copy, "method 'onClick'");
    tvProOrderDetailCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_menu, "method 'onClick'");
    imgTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coordinator_report_cancel, "method 'onClick'");
    tvCoordinatorReportCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coordinator_report, "method 'onClick'");
    tvCoordinatorReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order_detail_call_cancel, "method 'onClick'");
    tvMyOrderDetailCallCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro_order_detail_call2, "method 'onClick'");
    tvProOrderDetailCall2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pro_order_detail_take_busi_address, "method 'onClick'");
    layoutProOrderDetailTakeBusiAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the instance field can be cleared before any of the activity's
    // fields are touched.
    ProOrderDetailActivity target = this.target;
    // Calling unbind twice on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding on to the view hierarchy;
    // any code that reads these fields afterwards gets null.
    target.recyclerView = null;
    target.tvOrderStatus = null;
    target.rlayoutReport = null;
    target.tvShopName = null;
    target.tvOrderAmount = null;
    target.tvSendMethod = null;
    target.tvShopPhone = null;
    target.tvSendTime = null;
    target.tvSendAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayMethod = null;
    target.tvRemark = null;
    target.layoutShoperInfo = null;
    target.layoutTakeInfo = null;
    target.tvTakeShopAddress = null;
    target.tvShoperPhone = null;
    target.tvApplyRefund = null;
    target.tvRefundDetail = null;
    target.rlayoutCall = null;
    target.tvCallNumber = null;
    target.tvCallNumber2 = null;
    target.layoutHexiao = null;
    target.tvExpand = null;
    target.layoutQrCode = null;
    target.imgQrCode = null;
    target.tvCodeNum = null;
    target.tvOrderMask = null;
    target.imgTaskStatus = null;
    target.layoutExpress = null;
    target.tvExpressName = null;
    target.tvExpressOrderNo = null;
    target.layoutLogistic = null;
    target.tvLogisticStatus = null;
    target.tvLogisticDes = null;
    target.tvLogisticTime = null;

    // Removing each listener drops the anonymous class that captured target, so the view no longer
    // refers back to the activity; the field is then nulled so this binding holds no view either.
    rlayoutReportView.setOnClickListener(null);
    rlayoutReportView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tvApplyRefundView.setOnClickListener(null);
    tvApplyRefundView = null;
    tvRefundDetailView.setOnClickListener(null);
    tvRefundDetailView = null;
    rlayoutCallView.setOnClickListener(null);
    rlayoutCallView = null;
    tvCallNumberView.setOnClickListener(null);
    tvCallNumberView = null;
    tvCallNumber2View.setOnClickListener(null);
    tvCallNumber2View = null;
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
    layoutLogisticView.setOnClickListener(null);
    layoutLogisticView = null;
    tvProOrderDetailCallView.setOnClickListener(null);
    tvProOrderDetailCallView = null;
    tvProOrderDetailCopyView.setOnClickListener(null);
    tvProOrderDetailCopyView = null;
    imgTitleMenuView.setOnClickListener(null);
    imgTitleMenuView = null;
    tvCoordinatorReportCancelView.setOnClickListener(null);
    tvCoordinatorReportCancelView = null;
    tvCoordinatorReportView.setOnClickListener(null);
    tvCoordinatorReportView = null;
    tvMyOrderDetailCallCancelView.setOnClickListener(null);
    tvMyOrderDetailCallCancelView = null;
    tvProOrderDetailCall2View.setOnClickListener(null);
    tvProOrderDetailCall2View = null;
    layoutProOrderDetailTakeBusiAddressView.setOnClickListener(null);
    layoutProOrderDetailTakeBusiAddressView = null;
  }
}
