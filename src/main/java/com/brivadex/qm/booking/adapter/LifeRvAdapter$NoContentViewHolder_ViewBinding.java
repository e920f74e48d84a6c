/*
 * Fills the two views of LifeRvAdapter's empty-state row from its layout: the tip text and the tip
 * icon. Each lookup fails immediately if the id is missing or has the wrong type. unbind clears
 * both fields and throws if it is called a second time.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class LifeRvAdapter$NoContentViewHolder_ViewBinding implements Unbinder {
  private LifeRvAdapter.NoContentViewHolder target;

  public LifeRvAdapter$NoContentViewHolder_ViewBinding(
      LifeRvAdapter.NoContentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts; a wrong widget type also fails here.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_item_no_content_tip, "field 'tvTip'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_no_content_tip, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LifeRvAdapter.NoContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.imgIcon = null;
  }
}
