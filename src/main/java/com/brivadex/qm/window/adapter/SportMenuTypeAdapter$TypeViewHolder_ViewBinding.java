/*
 * Finds the row's underline View and label TextView inside a row view and stores them on the
 * holder. unbind clears both fields and throws if they were already cleared.
 */
package com.brivadex.qm.window.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SportMenuTypeAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private SportMenuTypeAdapter.TypeViewHolder target;

  public SportMenuTypeAdapter$TypeViewHolder_ViewBinding(SportMenuTypeAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    // The underline is looked up as a plain View, so no class check applies; only the label must
    // be a TextView.
    target.vLine = Utils.findRequiredView(source, R.id.view_win_sport_menu_type_line, "field 'vLine'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_win_sport_menu_type_con, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SportMenuTypeAdapter.TypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvContent = null;
  }
}
