/*
 * Binds the title, icon and nested RecyclerView of a section-entry row by id on construction, and
 * nulls all three on unbind so the holder stops referencing them; unbinding twice throws.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupBuyOtherConsAdapter$OtherContentSViewHolder_ViewBinding implements Unbinder {
  private GroupBuyOtherConsAdapter.OtherContentSViewHolder target;

  public GroupBuyOtherConsAdapter$OtherContentSViewHolder_ViewBinding(
      GroupBuyOtherConsAdapter.OtherContentSViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_other_item_content_title, "field 'tvTitle'", TextView.class);
    target.imgICon = Utils.findRequiredViewAsType(source, R.id.img_groupbuy_other_item_content_icon, "field 'imgICon'", ImageView.class);
    // This is the list GroupBuyOtherConsAdapter fills with a GroupBuyOtherCons2Adapter; a missing
    // id or wrong view type throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy_item_othercontent, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyOtherConsAdapter.OtherContentSViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the null check above catches a repeated call.
    this.target = null;

    target.tvTitle = null;
    target.imgICon = null;
    target.recyclerView = null;
  }
}
