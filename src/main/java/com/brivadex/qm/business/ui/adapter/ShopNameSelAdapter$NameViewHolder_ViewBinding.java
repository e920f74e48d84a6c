/*
 * Finds the single shop-name text view of a row, stores it in the holder, and clears it on unbind,
 * which may run once per binding.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

@UiThread
public class ShopNameSelAdapter$NameViewHolder_ViewBinding implements Unbinder {
  private ShopNameSelAdapter.NameViewHolder target;

  @UiThread
  public ShopNameSelAdapter$NameViewHolder_ViewBinding(ShopNameSelAdapter.NameViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopNameSelAdapter.NameViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
