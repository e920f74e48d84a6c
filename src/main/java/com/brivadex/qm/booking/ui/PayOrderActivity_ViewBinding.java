/*
 * Connects PayOrderActivity's amount, payment-time, order-style and payment-method views by id and
 * sends taps on the pay-now button to the activity's onClick. All lookups happen in the
 * constructor; unbind clears them, and calling it twice throws.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View view2131296397;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_money, "field 'tvMoney'", TextView.class);
    target.tvLatestTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_payment_time, "field 'tvLatestTime'", TextView.class);
    target.tvOrderStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_style, "field 'tvOrderStyle'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelistview_pay_method, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'onClick'");
    view2131296397 = view;
    // Repeated quick taps are dropped before the activity's onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvLatestTime = null;
    target.tvOrderStyle = null;
    target.expandableListView = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
