/*
 * Connects RefundDetailActivity to its layout. The constructor finds each view by id, casts it
 * into the matching activity field, and sends clicks on the revoke and reapply buttons to the
 * activity's onClick through debouncing listeners. unbind undoes this by nulling the fields and
 * removing both listeners, and it may run only once. The one-argument constructor searches from
 * the window's decor view, so it must run after the content view is set.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.MyHeightRecyclerView;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are cleared.
   */
  private RefundDetailActivity target;

  /**
   * Kept so unbind can remove this button's click listener.
   */
  private View viewRevokeApply;

  private View viewRefundAgain;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is missing or the
    // view has another type.
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_title, "field 'tvRefundStatus'", TextView.class);
    target.tvDoTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_reduce_time, "field 'tvDoTime'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_amount, "field 'tvRefundAmount'", TextView.class);
    target.recyclerViewProcess = Utils.findRequiredViewAsType(source, R.id.recyclerview_process, "field 'recyclerViewProcess'", RecyclerView.class);
    target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recyclerview_info, "field 'recyclerViewInfo'", RecyclerView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_reason, "field 'tvRefundReason'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_order_no, "field 'tvOrderNo'", TextView.class);
    // The view is looked up once and serves both as the field and as the click source, which is
    // why the message names both.
    view = Utils.findRequiredView(source, R.id.tv_refund_detail_revoke_apply, "field 'tvCancelRefund' and method 'onClick'");
    target.tvCancelRefund = Utils.castView(view, R.id.tv_refund_detail_revoke_apply, "field 'tvCancelRefund'", TextView.class);
    viewRevokeApply = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not start the
    // same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_detail_refund_again, "field 'tvApplyAgain' and method 'onClick'");
    target.tvApplyAgain = Utils.castView(view, R.id.tv_refund_detail_refund_again, "field 'tvApplyAgain'", TextView.class);
    viewRefundAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_detail_pic, "field 'recyclerViewPic'", MyHeightRecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundStatus = null;
    target.tvDoTime = null;
    target.tvRefundAmount = null;
    target.recyclerViewProcess = null;
    target.recyclerViewInfo = null;
    target.tvRefundReason = null;
    target.tvOrderNo = null;
    target.tvCancelRefund = null;
    target.tvApplyAgain = null;
    target.recyclerViewPic = null;

    // Removing the listeners means the views no longer hold references to the activity.
    viewRevokeApply.setOnClickListener(null);
    viewRevokeApply = null;
    viewRefundAgain.setOnClickListener(null);
    viewRefundAgain = null;
  }
}
