/*
 * Fills the FoodViewHolder's seven fields with views found in a goods row, by id and expected
 * type, and nulls them all on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by its name. The constructor fails with an error naming the field if the row layout lacks
 * one of the ids.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmFoodorAdapter$FoodViewHolder_ViewBinding implements Unbinder {
  private ConfirmFoodorAdapter.FoodViewHolder target;

  public ConfirmFoodorAdapter$FoodViewHolder_ViewBinding(ConfirmFoodorAdapter.FoodViewHolder target,
      View source) {
    this.target = target;

    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_confir_order_food_shop, "field 'layoutShop'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_shop_name, "field 'tvShopName'", TextView.class);
    // The image field is looked up by an id named like a text view, but it must resolve to an
    // ImageView or the lookup fails.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_name, "field 'tvName'", TextView.class);
    target.tvVaule = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_con, "field 'tvVaule'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_price, "field 'tvPrice'", TextView.class);
    target.tvFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_count, "field 'tvFoodCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmFoodorAdapter.FoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any repeat unbind throw instead of nulling the fields a
    // second time.
    this.target = null;

    target.layoutShop = null;
    target.tvShopName = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvVaule = null;
    target.tvPrice = null;
    target.tvFoodCount = null;
  }
}
