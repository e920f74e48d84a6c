/*
 * Binds the fifteen views of one goods row in ShopCartBigItemAdapter from its row view, and nulls
 * them on unbind. They cover the merchant header (row, checkbox, name, divider), the item's
 * checkbox, image, texts and price, the quantity controls, and the unavailable overlay with its
 * label. Each lookup is required, so a layout without one of these ids, or with a view of a
 * different type, fails when the holder is built.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.CheckBox;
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

public class ShopCartBigItemAdapter$ShopCartItemViewHolder_ViewBinding implements Unbinder {
  private ShopCartBigItemAdapter.ShopCartItemViewHolder target;

  @UiThread
  public ShopCartBigItemAdapter$ShopCartItemViewHolder_ViewBinding(
      ShopCartBigItemAdapter.ShopCartItemViewHolder target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_busi_shopcart_good, "field 'layoutMain'", LinearLayout.class);
    target.rlayoutShopName = Utils.findRequiredViewAsType(source, R.id.rlayout_item_shopcart_shop, "field 'rlayoutShopName'", RelativeLayout.class);
    target.chbShop = Utils.findRequiredViewAsType(source, R.id.chb_busi_shop_cart_shop, "field 'chbShop'", CheckBox.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_shopname, "field 'tvShopName'", TextView.class);
    // The divider is taken as a plain View, so any view type in the layout fits here.
    target.vLine = Utils.findRequiredView(source, R.id.view_shopcart_line, "field 'vLine'");
    target.chbGood = Utils.findRequiredViewAsType(source, R.id.chb_busi_shopcart, "field 'chbGood'", CheckBox.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_busi_shopcart_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_busi_shopcart_name, "field 'tvName'", TextView.class);
    target.tvSubContent = Utils.findRequiredViewAsType(source, R.id.tv_busi_shopcart_title, "field 'tvSubContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_price, "field 'tvPrice'", TextView.class);
    target.imgReduce = Utils.findRequiredViewAsType(source, R.id.img_shop_info_item_reduce, "field 'imgReduce'", ImageView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_item_select_count, "field 'tvSelectCount'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_shop_info_item_add, "field 'imgAdd'", ImageView.class);
    // The overlay must be a RelativeLayout in the layout, or the cast fails at bind time.
    target.viewNoClick = Utils.findRequiredViewAsType(source, R.id.view_shop_cart_unused, "field 'viewNoClick'", RelativeLayout.class);
    target.tvNoUsed = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_noused, "field 'tvNoUsed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartBigItemAdapter.ShopCartItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws instead of touching a
    // released holder.
    this.target = null;

    // Dropping every view reference lets the row's views be collected while the holder object may
    // still live on.
    target.layoutMain = null;
    target.rlayoutShopName = null;
    target.chbShop = null;
    target.tvShopName = null;
    target.vLine = null;
    target.chbGood = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvSubContent = null;
    target.tvPrice = null;
    target.imgReduce = null;
    target.tvSelectCount = null;
    target.imgAdd = null;
    target.viewNoClick = null;
    target.tvNoUsed = null;
  }
}
