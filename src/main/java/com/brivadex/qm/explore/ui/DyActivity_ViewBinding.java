/*
 * Connects DyActivity to its layout by finding the pager and the tab layout, and it routes clicks
 * on the title's take button to the activity's onClick. The button view is kept so unbind can
 * remove its listener, and unbind may run only once.
 */
package com.brivadex.qm.explore.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class DyActivity_ViewBinding implements Unbinder {
  private DyActivity target;

  /**
   * Holds the title button so unbind can detach its listener.
   */
  private View view2131297229;

  public DyActivity_ViewBinding(DyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DyActivity_ViewBinding(final DyActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_explore_dy, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tblayout_explore_dy, "field 'tabLayout'", TabLayout.class);
    // The button has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_title_explore_dy_take, "method 'onClick'");
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DyActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    view2131297229.setOnClickListener(null);
    view2131297229 = null;
  }
}
