/*
 * Binds SetLocationActivity's tvLocation field to the tv_set_location view and clears it again.
 * The one-argument constructor searches the window's decor view; unbind nulls the field and may
 * run only once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SetLocationActivity_ViewBinding implements Unbinder {
  private SetLocationActivity target;

  public SetLocationActivity_ViewBinding(SetLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLocationActivity_ViewBinding(SetLocationActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a TextView.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_set_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    SetLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.tvLocation = null;
  }
}
