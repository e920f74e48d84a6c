/*
 * Fills the category holder's tvName with the TextView found under the given view by id
 * tv_shop_detail_type, and unbind drops that reference.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopDetailTypeAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private ShopDetailTypeAdapter.TypeViewHolder target;

  public ShopDetailTypeAdapter$TypeViewHolder_ViewBinding(ShopDetailTypeAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_type, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDetailTypeAdapter.TypeViewHolder target = this.target;
    // target is nulled right after this check, so only the first unbind succeeds and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
