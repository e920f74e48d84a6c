/*
 * Binds the icon ImageView and title TextView of an innermost content row by id on construction,
 * and drops both references on unbind, which may run once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupBuyOtherCons2Adapter$OtherCons2ViewHolder_ViewBinding implements Unbinder {
  private GroupBuyOtherCons2Adapter.OtherCons2ViewHolder target;

  public GroupBuyOtherCons2Adapter$OtherCons2ViewHolder_ViewBinding(
      GroupBuyOtherCons2Adapter.OtherCons2ViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped view throws, with the quoted text naming the field.
    target.imgTab = Utils.findRequiredViewAsType(source, R.id.img_groupbuy_other_item_content_icon2, "field 'imgTab'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_other_item_content_title2, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyOtherCons2Adapter.OtherCons2ViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTab = null;
    target.tvContent = null;
  }
}
