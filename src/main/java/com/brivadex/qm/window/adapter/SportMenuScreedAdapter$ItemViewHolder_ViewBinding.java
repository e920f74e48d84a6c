/*
 * Finds the row's container LinearLayout and label TextView inside a row view and stores them on
 * the holder. unbind clears both fields. A second unbind throws, because the first one nulls the
 * target reference.
 */
package com.brivadex.qm.window.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SportMenuScreedAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SportMenuScreedAdapter.ItemViewHolder target;

  public SportMenuScreedAdapter$ItemViewHolder_ViewBinding(SportMenuScreedAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // This lookup is required, so an absent view or a different view class stops the binding
    // instead of leaving a null field.
    target.layoutCon = Utils.findRequiredViewAsType(source, R.id.layout_shop_menu_screen_con, "field 'layoutCon'", LinearLayout.class);
    target.tvCon = Utils.findRequiredViewAsType(source, R.id.tv_sport_menu_screen_con, "field 'tvCon'", TextView.class);
  }

  @Override
  public void unbind() {
    SportMenuScreedAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCon = null;
    target.tvCon = null;
  }
}
