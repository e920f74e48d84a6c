/*
 * Connects SearchResultFragment's tabLayout and viewPager fields to views in an inflated layout
 * and clears them later. The constructor finds each view by id and fails when a view is missing or
 * has the wrong type. unbind sets the fields to null and accepts only one call.
 */
package com.brivadex.qm.pingan.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_pingan, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_pingan, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
