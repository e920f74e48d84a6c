/*
 * Connects LifeFragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.brivadex.qm.booking.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the view is missing or has
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_life_frag, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyLife = Utils.findRequiredViewAsType(source, R.id.recyclerview_booking_life, "field 'recyLife'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyLife = null;
  }
}
