/*
 * Fills the seven views of a shop row in SportRvAdapter.StadiumsViewHolder from the inflated item
 * and nulls them on unbind. The row's clickable RelativeLayout is not part of this binding,
 * because the holder looks it up itself, so unbind leaves rLayout set.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class SportRvAdapter$StadiumsViewHolder_ViewBinding implements Unbinder {
  private SportRvAdapter.StadiumsViewHolder target;

  @UiThread
  public SportRvAdapter$StadiumsViewHolder_ViewBinding(SportRvAdapter.StadiumsViewHolder target,
      View source) {
    this.target = target;

    // imgIcon is typed as RoundedImageView, so the layout must use that widget under this id or
    // building the holder throws. btnYuyue only needs to be a TextView.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_booking_raduim_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_raduim_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_raduim_ckj, "field 'tvPrice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_raduim_distance, "field 'tvDistance'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_item_booking, "field 'ratingBar'", RatingBar.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_score, "field 'tvEvaluate'", TextView.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_item_booking_yuyue, "field 'btnYuyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRvAdapter.StadiumsViewHolder target = this.target;
    // A null target means unbind has already run. The check comes before any field is cleared, so
    // a second call throws without changing anything.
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
