/*
 * Binds the window's tab layout and pager from the inflated layout, and routes clicks on the close
 * image and the background layout to the window's onClick. The two clicked views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.brivadex.qm.window;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class SelectProCityAreaWindow_ViewBinding implements Unbinder {
  private SelectProCityAreaWindow target;

  private View view2131297335;

  private View view2131297829;

  public SelectProCityAreaWindow_ViewBinding(final SelectProCityAreaWindow target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_sel_procityarea, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_sel_procityarea, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_sel_procityarea, "method 'onClick'");
    view2131297335 = view;
    // DebouncingOnClickListener ignores further clicks posted before the previous one has been
    // handled, so one tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wind_sel_procityarea, "method 'onClick'");
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectProCityAreaWindow target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // window.
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
  }
}
