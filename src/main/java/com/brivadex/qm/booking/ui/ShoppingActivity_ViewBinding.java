/*
 * Connects ShoppingActivity's view fields to the views with matching ids under a source view, and
 * clears them again later. The constructor must run after the activity's layout is set. Each
 * lookup throws an exception naming the field when the id is missing or the view has the wrong
 * type. unbind nulls every field, and it can succeed only once.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    this.target = target;

    target.rightListView = Utils.findRequiredViewAsType(source, R.id.listview_shopping_right, "field 'rightListView'", ListView.class);
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.listview_shopping_left, "field 'leftListView'", ListView.class);
    target.shopCart = Utils.findRequiredViewAsType(source, R.id.img_add_cart, "field 'shopCart'", ImageView.class);
    // cartFrame and titleLayout are plain View fields, so no type check is made for them.
    target.cartFrame = Utils.findRequiredView(source, R.id.cart_frame, "field 'cartFrame'");
    target.buyNumView = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'buyNumView'", TextView.class);
    target.mPriceSumView = Utils.findRequiredViewAsType(source, R.id.price_sum_view, "field 'mPriceSumView'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_shopping_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.btnSubmitPur = Utils.findRequiredViewAsType(source, R.id.btn_item_shop_good_settle, "field 'btnSubmitPur'", Button.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_layout_catalog, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightListView = null;
    target.leftListView = null;
    target.shopCart = null;
    target.cartFrame = null;
    target.buyNumView = null;
    target.mPriceSumView = null;
    target.layoutBottom = null;
    target.btnSubmitPur = null;
    target.titleLayout = null;
    target.title = null;
  }
}
