/*
 * Finds the list and the empty-content tip under the window's root view and assigns them to
 * SelectSprinnerWindow's fields. Both are required, so a missing or wrongly typed view throws
 * during construction. unbind nulls both fields and refuses a second call.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectSprinnerWindow_ViewBinding implements Unbinder {
  private SelectSprinnerWindow target;

  public SelectSprinnerWindow_ViewBinding(SelectSprinnerWindow target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_window_select_sprinner, "field 'recyclerView'", RecyclerView.class);
    target.tvNoConTip = Utils.findRequiredViewAsType(source, R.id.tv_wind_select_sprinner_tip, "field 'tvNoConTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSprinnerWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoConTip = null;
  }
}
