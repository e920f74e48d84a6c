/*
 * Connects the two text views of a ManaClassifiAdapter.ClassifiViewHolder to their ids in the
 * constructor and clears them in unbind, which can run only once per binding.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ManaClassifiAdapter$ClassifiViewHolder_ViewBinding implements Unbinder {
  private ManaClassifiAdapter.ClassifiViewHolder target;

  @UiThread
  public ManaClassifiAdapter$ClassifiViewHolder_ViewBinding(
      ManaClassifiAdapter.ClassifiViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row as TextViews, or binding fails with an error naming the
    // field.
    target.tvCreatePro = Utils.findRequiredViewAsType(source, R.id.tv_mana_classifi_new_pro, "field 'tvCreatePro'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_mana_classifi_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManaClassifiAdapter.ClassifiViewHolder target = this.target;
    // A repeated unbind finds the holder already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatePro = null;
    target.tvEdit = null;
  }
}
