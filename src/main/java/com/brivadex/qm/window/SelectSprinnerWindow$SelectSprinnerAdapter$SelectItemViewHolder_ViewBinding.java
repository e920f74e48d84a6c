/*
 * Fills the tvName text view of one spinner row holder from that row's root view and clears it on
 * unbind. The target field also works as a guard: after the first unbind it is null, so a repeat
 * call throws IllegalStateException.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectSprinnerWindow$SelectSprinnerAdapter$SelectItemViewHolder_ViewBinding implements Unbinder {
  private SelectSprinnerWindow.SelectSprinnerAdapter.SelectItemViewHolder target;

  public SelectSprinnerWindow$SelectSprinnerAdapter$SelectItemViewHolder_ViewBinding(SelectSprinnerWindow.SelectSprinnerAdapter.SelectItemViewHolder target, View source) {
    this.target = target;

    // The row layout must contain this id as a TextView, or binding throws while the holder is
    // created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_window_select_sprinner, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSprinnerWindow.SelectSprinnerAdapter.SelectItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
