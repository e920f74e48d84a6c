/*
 * Wires MyHeaderActivity to its layout: the constructor looks up the avatar view and the
 * bottom-sheet container and assigns them to the activity's fields. It then attaches a click
 * listener to each of the five menu buttons, and each listener forwards to the activity's onClick.
 * unbind reverses this by clearing the fields and listeners, and it may run only once, since a
 * second call finds target null and throws. Every lookup is required, so a layout missing any of
 * these ids fails at bind time.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.brivadex.qm.R;

public class MyHeaderActivity_ViewBinding implements Unbinder {
  private MyHeaderActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View view7f0903ce;

  private View view7f090c49;

  private View view7f090c48;

  private View view7f090c47;

  private View view7f090c46;

  @UiThread
  public MyHeaderActivity_ViewBinding(MyHeaderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHeaderActivity_ViewBinding(final MyHeaderActivity target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_myheader_icon, "field 'imgIcon'", PhotoView.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_business_endtime, "field 'rlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_title_menu, "method 'onClick'");
    view7f0903ce = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myheader_take_photo, "method 'onClick'");
    view7f090c49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myheader_select_picture, "method 'onClick'");
    view7f090c48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myheader_save_picture, "method 'onClick'");
    view7f090c47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myheader_cancel, "method 'onClick'");
    view7f090c46 = view;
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
    MyHeaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.imgIcon = null;
    target.rlayout = null;

    // Removing the listeners drops their references back to the activity.
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f090c49.setOnClickListener(null);
    view7f090c49 = null;
    view7f090c48.setOnClickListener(null);
    view7f090c48 = null;
    view7f090c47.setOnClickListener(null);
    view7f090c47 = null;
    view7f090c46.setOnClickListener(null);
    view7f090c46 = null;
  }
}
