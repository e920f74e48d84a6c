/*
 * Looks up the two views of the summary row for unbuyable items and assigns them to that holder's
 * fields, then clears them on unbind. A second unbind throws, just as in the cart row binding.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopDetailCartAdapter$LineNoUsedViewHolder_ViewBinding implements Unbinder {
  private ShopDetailCartAdapter.LineNoUsedViewHolder target;

  @UiThread
  public ShopDetailCartAdapter$LineNoUsedViewHolder_ViewBinding(
      ShopDetailCartAdapter.LineNoUsedViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row view lacks either ID or holds a different view class there, so
    // the holder is never left half bound.
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_info_lose_totla_count, "field 'tvTotalCount'", TextView.class);
    target.tvClearAll = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_info_lose_clear_cart, "field 'tvClearAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailCartAdapter.LineNoUsedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.tvClearAll = null;
  }
}
