/*
 * Wires DisplayPicActivity's views by id. It fills viewPager and rlayoutLong, and routes clicks on
 * the sheet background, save and cancel views to the activity's onClick through debouncing
 * listeners that drop rapid repeat taps. A missing view fails at bind time with the quoted field
 * or method name. unbind reverses all of this, clearing the fields and listeners, and throws if
 * called twice.
 */
package com.brivadex.qm.shopmall.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class DisplayPicActivity_ViewBinding implements Unbinder {
  private DisplayPicActivity target;

  private View rlayoutLongView;

  private View saveView;

  private View cancelView;

  public DisplayPicActivity_ViewBinding(DisplayPicActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DisplayPicActivity_ViewBinding(final DisplayPicActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_display_pic, "field 'viewPager'", ViewPager.class);
    // The sheet root is both a field and a click target, so it is looked up once, cast for the
    // field, and kept in rlayoutLongView for unbind.
    view = Utils.findRequiredView(source, R.id.rlayout_photo_view_long, "field 'rlayoutLong' and method 'onClick'");
    target.rlayoutLong = Utils.castView(view, R.id.rlayout_photo_view_long, "field 'rlayoutLong'", RelativeLayout.class);
    rlayoutLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_view_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_view_long_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisplayPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rlayoutLong = null;

    // Detaching the listeners drops their references to the activity along with the cleared
    // fields.
    rlayoutLongView.setOnClickListener(null);
    rlayoutLongView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
