/*
 * Finds the row's name TextView and check-mark ImageView inside a row view and stores them on the
 * holder. unbind clears both fields. A second unbind throws, because the first one nulls the
 * target reference.
 */
package com.brivadex.qm.window.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SportMenuConAdapter$SportMenuViewHolder_ViewBinding implements Unbinder {
  private SportMenuConAdapter.SportMenuViewHolder target;

  public SportMenuConAdapter$SportMenuViewHolder_ViewBinding(
      SportMenuConAdapter.SportMenuViewHolder target, View source) {
    this.target = target;

    // These lookups are required, so an absent view or one of another class stops the binding
    // instead of leaving a field null.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_win_sport_menu_name, "field 'tvContent'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_win_sport_menu_sel, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportMenuConAdapter.SportMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgSelect = null;
  }
}
