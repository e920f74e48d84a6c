/*
 * Looks up the three views of a left-menu row in the source view, assigns them to the holder, and
 * nulls them again on unbind, which may be called only once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopGoodItemAdapter$GoodViewHolder_ViewBinding implements Unbinder {
  private ShopGoodItemAdapter.GoodViewHolder target;

  public ShopGoodItemAdapter$GoodViewHolder_ViewBinding(ShopGoodItemAdapter.GoodViewHolder target,
      View source) {
    this.target = target;

    // viewLine is fetched as a plain View, so the only requirement is that the id exists.
    target.viewLine = Utils.findRequiredView(source, R.id.view_shop_good_tag, "field 'viewLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_good_left_name, "field 'tvName'", TextView.class);
    target.tvSessionTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_good_section_tag, "field 'tvSessionTag'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopGoodItemAdapter.GoodViewHolder target = this.target;
    // The first unbind clears target, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvName = null;
    target.tvSessionTag = null;
  }
}
