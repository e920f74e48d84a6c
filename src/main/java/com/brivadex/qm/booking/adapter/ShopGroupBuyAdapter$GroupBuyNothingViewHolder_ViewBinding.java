/*
 * Binds the two text views of the empty group-buy row onto its holder and nulls them on unbind,
 * which throws if it is called a second time.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopGroupBuyAdapter$GroupBuyNothingViewHolder_ViewBinding implements Unbinder {
  private ShopGroupBuyAdapter.GroupBuyNothingViewHolder target;

  public ShopGroupBuyAdapter$GroupBuyNothingViewHolder_ViewBinding(
      ShopGroupBuyAdapter.GroupBuyNothingViewHolder target, View source) {
    this.target = target;

    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_no_month_sale, "field 'tvMonthSale'", TextView.class);
    // The subtitle view is stored as tvDikouAmount, and the adapter writes the deduction text into
    // it.
    target.tvDikouAmount = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_no_subtitle, "field 'tvDikouAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopGroupBuyAdapter.GroupBuyNothingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthSale = null;
    target.tvDikouAmount = null;
  }
}
