/*
 * Binds the two views of the show-more row, the tip text and the arrow image, into LineViewHolder
 * and releases them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * its name.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmFoodorAdapter$LineViewHolder_ViewBinding implements Unbinder {
  private ConfirmFoodorAdapter.LineViewHolder target;

  public ConfirmFoodorAdapter$LineViewHolder_ViewBinding(ConfirmFoodorAdapter.LineViewHolder target,
      View source) {
    this.target = target;

    target.tvDisplayTip = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_display, "field 'tvDisplayTip'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_confirm_order_display_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmFoodorAdapter.LineViewHolder target = this.target;
    // Unbind works only once: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplayTip = null;
    target.imgArrow = null;
  }
}
