/*
 * Binds HistoryOrderActivity's annotated fields to views found under a root view and forwards taps
 * on the month label to the activity's onClick. The constructor does all lookups at once, failing
 * if a required view is missing or has the wrong type; unbind clears those fields and the click
 * listener, and a second unbind throws.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class HistoryOrderActivity_ViewBinding implements Unbinder {
  private HistoryOrderActivity target;

  private View tvOrderDayView;

  public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOrderActivity_ViewBinding(final HistoryOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_history_order, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_busi_order_history, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_busi_history_order_count, "field 'tvOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_busi_history_order_day, "field 'tvOrderDay' and method 'onClick'");
    target.tvOrderDay = Utils.castView(view, R.id.tv_busi_history_order_day, "field 'tvOrderDay'", TextView.class);
    tvOrderDayView = view;
    // Taps pass through a debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryOrderActivity target = this.target;
    // Clearing target marks the binding as spent, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvOrderCount = null;
    target.tvOrderDay = null;

    tvOrderDayView.setOnClickListener(null);
    tvOrderDayView = null;
  }
}
