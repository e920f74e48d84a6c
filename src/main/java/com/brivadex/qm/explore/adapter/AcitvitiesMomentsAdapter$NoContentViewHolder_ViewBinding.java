/*
 * Attaches the empty-list holder's icon and tip text fields to their views in the placeholder row,
 * and clears both on unbind. A missing or wrongly typed view fails at bind time, and unbinding
 * twice throws IllegalStateException.
 */
package com.brivadex.qm.explore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class AcitvitiesMomentsAdapter$NoContentViewHolder_ViewBinding implements Unbinder {
  private AcitvitiesMomentsAdapter.NoContentViewHolder target;

  @UiThread
  public AcitvitiesMomentsAdapter$NoContentViewHolder_ViewBinding(
      AcitvitiesMomentsAdapter.NoContentViewHolder target, View source) {
    this.target = target;

    target.imgNoConIcon = Utils.findRequiredViewAsType(source, R.id.img_item_no_content_tip, "field 'imgNoConIcon'", ImageView.class);
    target.tvNoConTip = Utils.findRequiredViewAsType(source, R.id.tv_item_no_content_tip, "field 'tvNoConTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeated unbind fails at the null check.
    AcitvitiesMomentsAdapter.NoContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNoConIcon = null;
    target.tvNoConTip = null;
  }
}
