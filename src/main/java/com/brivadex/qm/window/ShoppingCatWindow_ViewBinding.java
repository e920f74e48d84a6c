/*
 * Connects ShoppingCatWindow's recyclerView field to the view with id recyclerview_window_add_good
 * inside source; unbind clears that field again.
 */
package com.brivadex.qm.window;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShoppingCatWindow_ViewBinding implements Unbinder {
  private ShoppingCatWindow target;

  public ShoppingCatWindow_ViewBinding(ShoppingCatWindow target, View source) {
    this.target = target;

    // Binding fails here if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_window_add_good, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingCatWindow target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
