/*
 * Connects OrderNotifySetActivity's battery row, its label and the auto-start row to views in its
 * layout, and undoes that in unbind. Both rows send clicks through a DebouncingOnClickListener to
 * the activity's single onClick, which tells them apart by view id. The battery row is also stored
 * in rlayoutBattery after a type check against RelativeLayout.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class OrderNotifySetActivity_ViewBinding implements Unbinder {
  private OrderNotifySetActivity target;

  private View viewBattery;

  private View viewAutoStart;

  public OrderNotifySetActivity_ViewBinding(OrderNotifySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNotifySetActivity_ViewBinding(final OrderNotifySetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlayout_order_set_battery, "field 'rlayoutBattery' and method 'onClick'");
    // castView throws if the view with this id is not a RelativeLayout, naming the field in the
    // message.
    target.rlayoutBattery = Utils.castView(view, R.id.rlayout_order_set_battery, "field 'rlayoutBattery'", RelativeLayout.class);
    viewBattery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_order_set_battery, "field 'tvBattery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_my_info_gexingqianm, "method 'onClick'");
    viewAutoStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderNotifySetActivity target = this.target;
    // Clearing target first makes a repeat call throw instead of running on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutBattery = null;
    target.tvBattery = null;

    // The listeners are removed along with the fields, so the views no longer reach the activity
    // through them.
    viewBattery.setOnClickListener(null);
    viewBattery = null;
    viewAutoStart.setOnClickListener(null);
    viewAutoStart = null;
  }
}
