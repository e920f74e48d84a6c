/*
 * Binds the add-icon ImageView of a Pin2MallProVerAdapter row holder by id, and fails at once if
 * the row layout lacks it. unbind clears the field; because target is nulled on the first call, a
 * second call throws.
 */
package com.brivadex.qm.shopmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class Pin2MallProVerAdapter$ProViewHolder_ViewBinding implements Unbinder {
  private Pin2MallProVerAdapter.ProViewHolder target;

  public Pin2MallProVerAdapter$ProViewHolder_ViewBinding(Pin2MallProVerAdapter.ProViewHolder target,
      View source) {
    this.target = target;

    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_item_mall_add_good_v, "field 'imgAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    Pin2MallProVerAdapter.ProViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdd = null;
  }
}
