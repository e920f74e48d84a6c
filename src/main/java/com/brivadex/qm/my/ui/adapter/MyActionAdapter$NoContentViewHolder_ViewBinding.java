/*
 * Fills the placeholder holder's icon and tip fields from the given root view, and nulls them
 * again on unbind. It follows the same one-shot pattern as the activity row binding, with an
 * exception on a repeated unbind.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MyActionAdapter$NoContentViewHolder_ViewBinding implements Unbinder {
  private MyActionAdapter.NoContentViewHolder target;

  public MyActionAdapter$NoContentViewHolder_ViewBinding(MyActionAdapter.NoContentViewHolder target,
      View source) {
    this.target = target;

    target.imgNoConIcon = Utils.findRequiredViewAsType(source, R.id.img_item_no_content_tip, "field 'imgNoConIcon'", ImageView.class);
    target.tvNoConTip = Utils.findRequiredViewAsType(source, R.id.tv_item_no_content_tip, "field 'tvNoConTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MyActionAdapter.NoContentViewHolder target = this.target;
    // A null target means unbind already ran once; the check stops the fields from being cleared a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNoConIcon = null;
    target.tvNoConTip = null;
  }
}
