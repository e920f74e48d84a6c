/*
 * Fills a filter holder's three tab containers, three labels and three underlines from the source
 * view by id. This has to run before the holder's constructor attaches click listeners and seeds
 * the All selection, which the holder ensures by calling ButterKnife.bind first. unbind() nulls
 * the fields once and throws if called again.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

/**
 * @Description 筛选
 */
public class MyRevenueAdapter$SelViewHolder_ViewBinding implements Unbinder {
  private MyRevenueAdapter.SelViewHolder target;

  public MyRevenueAdapter$SelViewHolder_ViewBinding(MyRevenueAdapter.SelViewHolder target, View source) {
    this.target = target;

    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_item_revenue_all, "field 'layoutAll'", LinearLayout.class);
    target.layoutSettled = Utils.findRequiredViewAsType(source, R.id.layout_item_revenue_settled, "field 'layoutSettled'", LinearLayout.class);
    target.layoutTobe = Utils.findRequiredViewAsType(source, R.id.layout_item_revenue_tobe_settled, "field 'layoutTobe'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_all, "field 'tvAll'", TextView.class);
    target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_settled, "field 'tvSettled'", TextView.class);
    target.tvTobe = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_tobe_settled, "field 'tvTobe'", TextView.class);
    // The underlines are bound as plain Views because setSelectStatus only toggles their
    // visibility.
    target.lineAll = Utils.findRequiredView(source, R.id.view_item_revenue_all_line, "field 'lineAll'");
    target.lineSettled = Utils.findRequiredView(source, R.id.view_item_revenue_settled_line, "field 'lineSettled'");
    target.lineTobe = Utils.findRequiredView(source, R.id.view_item_revenue_tobe_settled_line, "field 'lineTobe'");
  }

  @Override
  public void unbind() {
    MyRevenueAdapter.SelViewHolder target = this.target;
    // The target is cleared right after this check, so only the first unbind reaches the field
    // resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAll = null;
    target.layoutSettled = null;
    target.layoutTobe = null;
    target.tvAll = null;
    target.tvSettled = null;
    target.tvTobe = null;
    target.lineAll = null;
    target.lineSettled = null;
    target.lineTobe = null;
  }
}
