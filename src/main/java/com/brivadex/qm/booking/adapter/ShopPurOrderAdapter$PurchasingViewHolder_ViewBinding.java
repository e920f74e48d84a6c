/*
 * Connects a purchasing row holder to the views of its row layout and later releases them. The
 * constructor looks up each required view by id in the row's root view and stores it in the
 * matching holder field. The field name is passed to each lookup for its error message. unbind()
 * then sets every field back to null.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopPurOrderAdapter$PurchasingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs; null here means the bindings are already cleared.
   */
  private ShopPurOrderAdapter.PurchasingViewHolder target;

  public ShopPurOrderAdapter$PurchasingViewHolder_ViewBinding(
      ShopPurOrderAdapter.PurchasingViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_shop_pur_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_pur_name, "field 'tvName'", TextView.class);
    target.tvProCountTab = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_pushchasing_count, "field 'tvProCountTab'", TextView.class);
    target.tvProCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_pur_price, "field 'tvProCount'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_purchasing_price, "field 'tvProPrice'", TextView.class);
    // The divider is stored as a plain View, so no type is checked for it.
    target.line = Utils.findRequiredView(source, R.id.view_line_shop_pushasing, "field 'line'");
    target.chbEdit = Utils.findRequiredViewAsType(source, R.id.chb_item_shop_sel, "field 'chbEdit'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShopPurOrderAdapter.PurchasingViewHolder target = this.target;
    // unbind() works only once. A second call finds target null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvProCountTab = null;
    target.tvProCount = null;
    target.tvProPrice = null;
    target.line = null;
    target.chbEdit = null;
  }
}
