/*
 * Binds the menu row of LifeRvAdapter: a ChildViewPager that holds the menu grid pages and a
 * LinearLayout that holds one indicator dot per page. The adapter rebuilds both on every bind of
 * row 1. unbind nulls both fields and throws on a repeat call.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.ChildViewPager;

public class LifeRvAdapter$SportProViewHolder_ViewBinding implements Unbinder {
  private LifeRvAdapter.SportProViewHolder target;

  public LifeRvAdapter$SportProViewHolder_ViewBinding(LifeRvAdapter.SportProViewHolder target,
      View source) {
    this.target = target;

    // The adapter sets a new pager adapter and new layout params on this view on each bind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_item_booking_sport, "field 'viewPager'", ChildViewPager.class);
    // The adapter clears this container and refills it with one dot layout per page.
    target.layoutInditor = Utils.findRequiredViewAsType(source, R.id.layout_item_booking_sport_indetor, "field 'layoutInditor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LifeRvAdapter.SportProViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.layoutInditor = null;
  }
}
