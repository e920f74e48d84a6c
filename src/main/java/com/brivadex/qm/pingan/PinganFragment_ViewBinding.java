/*
 * Binds PinganFragment's tab layout and pager from a given root view, and nulls them in unbind. A
 * second unbind throws.
 */
package com.brivadex.qm.pingan;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class PinganFragment_ViewBinding implements Unbinder {
  private PinganFragment target;

  /**
   * Marked to be built on the main thread, where view lookups belong.
   */
  @UiThread
  public PinganFragment_ViewBinding(PinganFragment target, View source) {
    this.target = target;

    // Both lookups fail with their description if an id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_pingan, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_pingan, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PinganFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
