/*
 * Finds the refresh layout and the RecyclerView by id in the source view, casts each to its
 * declared type, and assigns them to the activity's fields. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.brivadex.qm.my.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class BalanceDetailsActivity_ViewBinding implements Unbinder {
  private BalanceDetailsActivity target;

  public BalanceDetailsActivity_ViewBinding(BalanceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if either id is missing or if the view found has a different type, so the layout must
   * contain both views with those types.
   */
  public BalanceDetailsActivity_ViewBinding(BalanceDetailsActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_balance_detail, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_balance_detail, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
