/*
 * Binds and releases the add-good icon of Pin2MallProHorAdapter.ProViewHolder in ButterKnife's
 * Unbinder form: the constructor looks up the required ImageView by id in the source view, and
 * unbind clears the reference.
 */
package com.brivadex.qm.shopmall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class Pin2MallProHorAdapter$ProViewHolder_ViewBinding implements Unbinder {
  private Pin2MallProHorAdapter.ProViewHolder target;

  public Pin2MallProHorAdapter$ProViewHolder_ViewBinding(Pin2MallProHorAdapter.ProViewHolder target,
      View source) {
    this.target = target;

    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_item_mall_add_good, "field 'imgAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pin2MallProHorAdapter.ProViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdd = null;
  }
}
