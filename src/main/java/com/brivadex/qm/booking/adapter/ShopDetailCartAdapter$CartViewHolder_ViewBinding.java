/*
 * Wires each view field of the shop-cart row holder to the view with that ID inside the row, and
 * drops those references again on unbind. The constructor must run on the row view before any
 * field is read; unbind may then be called once, after which the holder's view fields are null.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class ShopDetailCartAdapter$CartViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set in the constructor and cleared by unbind, so null
   * here means the bindings were already released.
   */
  private ShopDetailCartAdapter.CartViewHolder target;

  @UiThread
  public ShopDetailCartAdapter$CartViewHolder_ViewBinding(ShopDetailCartAdapter.CartViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the ID is missing from source or
    // the view there has another class, so a row without all thirteen IDs can't produce a holder.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_shop_detail_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_con, "field 'tvDes'", TextView.class);
    target.tvSalseEvalu = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_evaluate, "field 'tvSalseEvalu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_price, "field 'tvPrice'", TextView.class);
    target.imgReduce = Utils.findRequiredViewAsType(source, R.id.img_shop_info_item_reduce, "field 'imgReduce'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_shop_info_item_add, "field 'imgAdd'", ImageView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_item_select_count, "field 'tvSelectCount'", TextView.class);
    target.tvYuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_discount_price, "field 'tvYuanPrice'", TextView.class);
    target.layoutZhekou = Utils.findRequiredViewAsType(source, R.id.layout_shop_detail_discount, "field 'layoutZhekou'", LinearLayout.class);
    target.layoutAddRefude = Utils.findRequiredViewAsType(source, R.id.layout_shop_info_item_add_reduce, "field 'layoutAddRefude'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_item_none_count, "field 'tvNone'", TextView.class);
    target.viewUnUsed = Utils.findRequiredViewAsType(source, R.id.view_shop_info_unused, "field 'viewUnUsed'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailCartAdapter.CartViewHolder target = this.target;
    // Because the field is read into a local and nulled first, a second unbind throws here rather
    // than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the holder from pinning the row's views after unbind;
    // any later read of these fields sees null.
    target.imgIcon = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvSalseEvalu = null;
    target.tvPrice = null;
    target.imgReduce = null;
    target.imgAdd = null;
    target.tvSelectCount = null;
    target.tvYuanPrice = null;
    target.layoutZhekou = null;
    target.layoutAddRefude = null;
    target.tvNone = null;
    target.viewUnUsed = null;
  }
}
