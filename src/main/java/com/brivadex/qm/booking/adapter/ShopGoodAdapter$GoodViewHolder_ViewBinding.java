/*
 * Looks up the four views of a goods row inside the given source view and stores them on the
 * holder's fields, then sets those fields back to null on unbind. The constructor does all the
 * binding, and unbind may run only once per binding.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopGoodAdapter$GoodViewHolder_ViewBinding implements Unbinder {
  private ShopGoodAdapter.GoodViewHolder target;

  public ShopGoodAdapter$GoodViewHolder_ViewBinding(ShopGoodAdapter.GoodViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found or the view found
    // there is not of the expected class.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_shop_good_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_good_name, "field 'tvName'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_shop_good_add, "field 'btnAdd'", Button.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_good_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopGoodAdapter.GoodViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.btnAdd = null;
    target.tvPrice = null;
  }
}
