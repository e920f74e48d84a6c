/*
 * Connects BookingFragment to its inflated layout. The constructor finds each field's view by id
 * and fails if one is missing or has the wrong type. It also attaches debounced click listeners
 * that call changLocationClick or onClick, and keeps the four clicked views so unbind can detach
 * them. unbind nulls the fragment's bound fields and may run only once, because a second call
 * throws IllegalStateException.
 */
package com.brivadex.qm.booking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class BookingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private BookingFragment target;

  /**
   * Each click view is kept only so unbind can remove its listener.
   */
  private View view2131298790;

  private View view2131297000;

  private View view2131298222;

  private View view2131296999;

  @UiThread
  public BookingFragment_ViewBinding(final BookingFragment target, View source) {
    this.target = target;

    View view;
    // One view is both the tvLocation field and the changLocationClick target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_booking_loaction, "field 'tvLocation' and method 'changLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_booking_loaction, "field 'tvLocation'", TextView.class);
    view2131298790 = view;
    // The debouncing listener drops rapid repeat clicks, before the fragment's own ClickUtils
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changLocationClick();
      }
    });
    target.tvSearchTab = Utils.findRequiredViewAsType(source, R.id.tv_booking_search_tab, "field 'tvSearchTab'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_booking, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_booking, "field 'tabLayout'", TabLayout.class);
    // Three views share onClick, which picks its action by view id.
    view = Utils.findRequiredView(source, R.id.img_booking_menu, "method 'onClick'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_booking_search, "method 'onClick'");
    view2131298222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_booking_kefu, "method 'onClick'");
    view2131296999 = view;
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
    BookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.tvSearchTab = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment.
    view2131298790.setOnClickListener(null);
    view2131298790 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131298222.setOnClickListener(null);
    view2131298222 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}
