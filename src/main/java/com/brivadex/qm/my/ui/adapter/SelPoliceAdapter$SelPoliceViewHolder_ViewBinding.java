/*
 * Gives a SelPoliceAdapter.SelPoliceViewHolder its tvName TextView, located by id in the item
 * layout, and nulls that field in unbind. unbind can run once; after that, the cleared target
 * makes any further call throw.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelPoliceAdapter$SelPoliceViewHolder_ViewBinding implements Unbinder {
  private SelPoliceAdapter.SelPoliceViewHolder target;

  @UiThread
  public SelPoliceAdapter$SelPoliceViewHolder_ViewBinding(
      SelPoliceAdapter.SelPoliceViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_method_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelPoliceAdapter.SelPoliceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
