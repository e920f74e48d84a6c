/*
 * Binds the nested RecyclerView of a merchant row in ShopCartAdapter from that row's view, and
 * clears it again on unbind. The constructor fails at once if the row has no view with that id.
 * Unbind works only once: the target is nulled first, so a second call throws
 * IllegalStateException.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopCartAdapter$ShopCartViewHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.ShopCartViewHolder target;

  @UiThread
  public ShopCartAdapter$ShopCartViewHolder_ViewBinding(ShopCartAdapter.ShopCartViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylcerview_item_shopcart, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartAdapter.ShopCartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
