/*
 * Fills the eleven view fields of LifeRvAdapter's shop row from the inflated item_booking_shop
 * layout. These are the image, name, rating, score, distance, minimum-order, monthly-sales,
 * deduction and delivery views. The constructor must finish before the holder's own constructor
 * adds a click listener to rlayoutMian. LifeRvAdapter's onBindViewHolder then writes each shop's
 * data into these fields. unbind nulls every field and throws if called twice. No click listeners
 * are registered here, so none need to be removed.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class LifeRvAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  private LifeRvAdapter.ShopViewHolder target;

  public LifeRvAdapter$ShopViewHolder_ViewBinding(LifeRvAdapter.ShopViewHolder target,
      View source) {
    this.target = target;

    // The layout id is reused from the nearby-business header layout; here it is looked up inside
    // the shop row's own view.
    target.rlayoutMian = Utils.findRequiredViewAsType(source, R.id.rlayout_booking_arround_business, "field 'rlayoutMian'", RelativeLayout.class);
    // Cast to RoundedImageView, the library type the holder field declares; a plain ImageView
    // under this id would fail the cast check.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_booking_shop_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_item_shop_business, "field 'ratingBar'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_score, "field 'tvScore'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_distance, "field 'tvDistance'", TextView.class);
    target.tvSendLimit = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_start_send, "field 'tvSendLimit'", TextView.class);
    // The field receives the view under the evaluate id; the adapter writes the monthly-sales text
    // into it.
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_evaluate, "field 'tvMonthSale'", TextView.class);
    target.tvPingAndouDikou = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_pingandou_dikou_price, "field 'tvPingAndouDikou'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_free_send, "field 'tvDelivery'", TextView.class);
    // Visibility of this container is toggled per shop by whether the deduction can be used.
    target.layoutPingAnZheKou = Utils.findRequiredViewAsType(source, R.id.layout_shop_detail_discount, "field 'layoutPingAnZheKou'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LifeRvAdapter.ShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of nulling fields twice.
    this.target = null;

    target.rlayoutMian = null;
    target.imgIcon = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvScore = null;
    target.tvDistance = null;
    target.tvSendLimit = null;
    target.tvMonthSale = null;
    target.tvPingAndouDikou = null;
    target.tvDelivery = null;
    target.layoutPingAnZheKou = null;
  }
}
