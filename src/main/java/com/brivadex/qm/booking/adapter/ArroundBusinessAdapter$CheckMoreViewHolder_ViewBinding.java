/*
 * Connects the CheckMoreViewHolder's onClick to the check-all text view found by id. The view is
 * kept in view7f090a46 so that unbind can remove the listener later.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ArroundBusinessAdapter$CheckMoreViewHolder_ViewBinding implements Unbinder {
  private ArroundBusinessAdapter.CheckMoreViewHolder target;

  private View view7f090a46;

  public ArroundBusinessAdapter$CheckMoreViewHolder_ViewBinding(
      final ArroundBusinessAdapter.CheckMoreViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_business_check_all, "method 'onClick'");
    view7f090a46 = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener lets go of the anonymous class, which still holds the holder through
    // the captured target.
    view7f090a46.setOnClickListener(null);
    view7f090a46 = null;
  }
}
