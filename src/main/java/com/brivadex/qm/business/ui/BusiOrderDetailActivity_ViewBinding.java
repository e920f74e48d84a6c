/*
 * Butter Knife binding for BusiOrderDetailActivity. The constructor finds the order RecyclerView
 * in the given root and stores it in the activity's field. unbind clears that field and the
 * target, and a second unbind throws.
 */
package com.brivadex.qm.business.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BusiOrderDetailActivity_ViewBinding implements Unbinder {
  private BusiOrderDetailActivity target;

  @UiThread
  public BusiOrderDetailActivity_ViewBinding(BusiOrderDetailActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusiOrderDetailActivity_ViewBinding(BusiOrderDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_detail, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusiOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
