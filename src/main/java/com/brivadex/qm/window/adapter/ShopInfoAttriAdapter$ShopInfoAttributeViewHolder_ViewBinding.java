/*
 * Finds the container, attribute name and condition text of an attribute row and stores them on
 * the holder. unbind nulls them and may be called only once.
 */
package com.brivadex.qm.window.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopInfoAttriAdapter$ShopInfoAttributeViewHolder_ViewBinding implements Unbinder {
  private ShopInfoAttriAdapter.ShopInfoAttributeViewHolder target;

  public ShopInfoAttriAdapter$ShopInfoAttributeViewHolder_ViewBinding(
      ShopInfoAttriAdapter.ShopInfoAttributeViewHolder target, View source) {
    this.target = target;

    // Any id missing from the row, or a view of the wrong type, fails here with an error naming
    // the field.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_shop_info_attribute_item, "field 'layoutMain'", LinearLayout.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_attribute_item_name, "field 'tvAttribute'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_attribute_item_condition, "field 'tvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopInfoAttriAdapter.ShopInfoAttributeViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.tvAttribute = null;
    target.tvCondition = null;
  }
}
