/*
 * Looks up the seven views of a food row and stores them in a FoodViewHolder: the shop header
 * layout and name, the image, three text fields and the quantity text. unbind drops them again.
 * Binding happens once per holder, when FoodViewHolder's constructor calls ButterKnife.bind, and
 * each field stays set until unbind runs.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmFoodOrderAdapter$FoodViewHolder_ViewBinding implements Unbinder {
  private ConfirmFoodOrderAdapter.FoodViewHolder target;

  public ConfirmFoodOrderAdapter$FoodViewHolder_ViewBinding(ConfirmFoodOrderAdapter.FoodViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once with the
    // quoted field name. This lets the adapter's onBindViewHolder use these fields without null
    // checks.
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_confir_order_food_shop, "field 'layoutShop'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_shop_name, "field 'tvShopName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_name, "field 'tvName'", TextView.class);
    target.tvVaule = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_con, "field 'tvVaule'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_price, "field 'tvPrice'", TextView.class);
    target.tvFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_count, "field 'tvFoodCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first means a repeated unbind hits the
    // null check and throws, instead of clearing a holder twice.
    ConfirmFoodOrderAdapter.FoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
