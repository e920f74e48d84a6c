/*
 * Looks up the empty-state row's icon and tip views by id, stores them on the holder, and clears
 * them on unbind.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MyOrderAdapter$NoContentViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.NoContentViewHolder target;

  public MyOrderAdapter$NoContentViewHolder_ViewBinding(MyOrderAdapter.NoContentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or names a view of another
    // class, so the inflated layout must contain both ids.
    target.imgNoConIcon = Utils.findRequiredViewAsType(source, R.id.img_item_no_content_tip, "field 'imgNoConIcon'", ImageView.class);
    target.tvNoConTip = Utils.findRequiredViewAsType(source, R.id.tv_item_no_content_tip, "field 'tvNoConTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.NoContentViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNoConIcon = null;
    target.tvNoConTip = null;
  }
}
