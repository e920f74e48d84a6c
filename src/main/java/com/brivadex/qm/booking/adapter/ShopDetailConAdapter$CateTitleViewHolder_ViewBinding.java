/*
 * Fills the category-title holder's tvCateTitle with the TextView found under the given view by id
 * tv_header, and unbind drops that reference again.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopDetailConAdapter$CateTitleViewHolder_ViewBinding implements Unbinder {
  private ShopDetailConAdapter.CateTitleViewHolder target;

  public ShopDetailConAdapter$CateTitleViewHolder_ViewBinding(
      ShopDetailConAdapter.CateTitleViewHolder target, View source) {
    this.target = target;

    target.tvCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvCateTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDetailConAdapter.CateTitleViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCateTitle = null;
  }
}
