/*
 * Binds PayLayoutAdapter.PayViewHolder's icon and name views from an inflated row by resource ID,
 * and unbind sets them back to null.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PayLayoutAdapter$PayViewHolder_ViewBinding implements Unbinder {
  private PayLayoutAdapter.PayViewHolder target;

  public PayLayoutAdapter$PayViewHolder_ViewBinding(PayLayoutAdapter.PayViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the ID is missing or the view has another
    // class.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_pay_tab_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pay_tab_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PayLayoutAdapter.PayViewHolder target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
  }
}
