/*
 * Connects the single name view of a ManaProTypeAdapter.TypeViewHolder to its id and clears it in
 * unbind. A second unbind throws because the holder reference is already null.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ManaProTypeAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private ManaProTypeAdapter.TypeViewHolder target;

  @UiThread
  public ManaProTypeAdapter$TypeViewHolder_ViewBinding(ManaProTypeAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    // The row must contain this id as a TextView, or binding fails with an error naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_type, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManaProTypeAdapter.TypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
