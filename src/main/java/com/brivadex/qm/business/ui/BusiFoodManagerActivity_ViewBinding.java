/*
 * Butter Knife binding for BusiFoodManagerActivity. The constructor looks up the tab layout and
 * pager into the activity's fields and attaches click listeners to three views, each forwarding to
 * the activity's onClick. The three clicked views are kept in fields so unbind can detach their
 * listeners later. unbind clears everything once and refuses a second call.
 */
package com.brivadex.qm.business.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class BusiFoodManagerActivity_ViewBinding implements Unbinder {
  private BusiFoodManagerActivity target;

  private View view7f0909f8;

  private View view7f0909fa;

  private View view7f0909f9;

  @UiThread
  public BusiFoodManagerActivity_ViewBinding(BusiFoodManagerActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusiFoodManagerActivity_ViewBinding(final BusiFoodManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested type. The message names the
    // field that failed.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_manager_pro, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_manager_pro, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_busi_food_mana_classifi, "method 'onClick'");
    view7f0909f8 = view;
    // The debouncing listener suppresses a rapid repeat click before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_food_mana_sort_all, "method 'onClick'");
    view7f0909fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_food_mana_classifi_new, "method 'onClick'");
    view7f0909f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusiFoodManagerActivity target = this.target;
    // target is cleared on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f0909f8.setOnClickListener(null);
    view7f0909f8 = null;
    view7f0909fa.setOnClickListener(null);
    view7f0909fa = null;
    view7f0909f9.setOnClickListener(null);
    view7f0909f9 = null;
  }
}
