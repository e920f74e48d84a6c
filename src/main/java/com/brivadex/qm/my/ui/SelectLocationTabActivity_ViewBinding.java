/*
 * Binds SelectLocationTabActivity's recycler view from the given root, with no click handling, and
 * releases it through ButterKnife's Unbinder.
 */
package com.brivadex.qm.my.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectLocationTabActivity_ViewBinding implements Unbinder {
  private SelectLocationTabActivity target;

  public SelectLocationTabActivity_ViewBinding(SelectLocationTabActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationTabActivity_ViewBinding(SelectLocationTabActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_select_location_address, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLocationTabActivity target = this.target;
    // Target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
