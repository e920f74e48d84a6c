/*
 * Connects BusiOrderManaActivity's three view fields to the views with the matching ids, and
 * clears them again on unbind.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class BusiOrderManaActivity_ViewBinding implements Unbinder {
  private BusiOrderManaActivity target;

  public BusiOrderManaActivity_ViewBinding(BusiOrderManaActivity target) {
    // The one-argument form searches the activity's whole window, with its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public BusiOrderManaActivity_ViewBinding(BusiOrderManaActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_order_mana, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_mana, "field 'tabLayout'", TabLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_busi_order_mana_count, "field 'tvOrderCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BusiOrderManaActivity target = this.target;
    // target is nulled on the first call, so unbinding a second time throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvOrderCount = null;
  }
}
