/*
 * Holds one GoodsViewHolder and fills its title, unit, tag container and price views from the row
 * view when constructed. unbind nulls all four fields. Because it clears the target first, a
 * second unbind throws IllegalStateException.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupBuyConGoodAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private GroupBuyConGoodAdapter.GoodsViewHolder target;

  @UiThread
  public GroupBuyConGoodAdapter$GoodsViewHolder_ViewBinding(
      GroupBuyConGoodAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // Every lookup here fails if the goods row layout lacks the id or has a different view type
    // there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_groupbuy_goods_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_shop_groupbuy_goods_unit, "field 'tvUnit'", TextView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_shop_groupbuy_goods_tab, "field 'layoutTab'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_groupbuy_goods_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyConGoodAdapter.GoodsViewHolder target = this.target;
    // A null target means these bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUnit = null;
    target.layoutTab = null;
    target.tvPrice = null;
  }
}
