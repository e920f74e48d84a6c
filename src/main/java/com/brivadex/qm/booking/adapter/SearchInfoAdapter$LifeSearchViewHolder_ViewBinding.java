/*
 * Binds the views of one LifeSearchViewHolder. The constructor looks up each view by its layout id
 * in the given row view and stores it in the matching holder field, and unbind clears those fields
 * again. ButterKnife.bind in the holder's constructor creates this object, so every annotated
 * field is filled before that constructor goes on to use them. Each instance can be unbound once,
 * because unbind drops the stored holder and a second call finds it gone.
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

public class SearchInfoAdapter$LifeSearchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SearchInfoAdapter.LifeSearchViewHolder target;

  public SearchInfoAdapter$LifeSearchViewHolder_ViewBinding(SearchInfoAdapter.LifeSearchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.rlayoutMian = Utils.findRequiredViewAsType(source, R.id.rlayout_booking_arround_business, "field 'rlayoutMian'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_booking_shop_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_item_shop_business, "field 'ratingBar'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_score, "field 'tvScore'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_distance, "field 'tvDistance'", TextView.class);
    target.tvSendLimit = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_start_send, "field 'tvSendLimit'", TextView.class);
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_evaluate, "field 'tvMonthSale'", TextView.class);
    target.tvPingAndouDikou = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_pingandou_dikou_price, "field 'tvPingAndouDikou'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_shop_free_send, "field 'tvDelivery'", TextView.class);
    target.layoutPingAnZheKou = Utils.findRequiredViewAsType(source, R.id.layout_shop_detail_discount, "field 'layoutPingAnZheKou'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchInfoAdapter.LifeSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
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
