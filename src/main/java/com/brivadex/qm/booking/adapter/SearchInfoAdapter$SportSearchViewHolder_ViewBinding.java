/*
 * Binds the seven annotated views of a SportSearchViewHolder from its row view by layout id, and
 * nulls them again in unbind. The holder's rLayout field is not set here; its constructor looks
 * that view up itself after ButterKnife.bind returns.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class SearchInfoAdapter$SportSearchViewHolder_ViewBinding implements Unbinder {
  private SearchInfoAdapter.SportSearchViewHolder target;

  public SearchInfoAdapter$SportSearchViewHolder_ViewBinding(
      SearchInfoAdapter.SportSearchViewHolder target, View source) {
    this.target = target;

    // Throws if a required id is absent from the row or has the wrong view class, naming the field
    // in the message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_booking_raduim_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_raduim_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_raduim_ckj, "field 'tvPrice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_raduim_distance, "field 'tvDistance'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_item_booking, "field 'ratingBar'", RatingBar.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_score, "field 'tvEvaluate'", TextView.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_item_booking_yuyue, "field 'btnYuyue'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchInfoAdapter.SportSearchViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.ratingBar = null;
    target.tvEvaluate = null;
    target.btnYuyue = null;
  }
}
