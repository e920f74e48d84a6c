/*
 * Binds the tip text and the arrow image of the expand/collapse row into a LineViewHolder, and
 * clears them on unbind. Binding fails at once if either id is missing.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmFoodOrderAdapter$LineViewHolder_ViewBinding implements Unbinder {
  private ConfirmFoodOrderAdapter.LineViewHolder target;

  public ConfirmFoodOrderAdapter$LineViewHolder_ViewBinding(ConfirmFoodOrderAdapter.LineViewHolder target,
      View source) {
    this.target = target;

    target.tvDisplayTip = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_display, "field 'tvDisplayTip'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_confirm_order_display_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmFoodOrderAdapter.LineViewHolder target = this.target;
    // Only the first unbind succeeds; any later call sees the nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplayTip = null;
    target.imgArrow = null;
  }
}
