/*
 * Binds SmrzCenterActivity's sex text view and sheet layout and routes four click targets to its
 * onClick. The constructor resolves each view under the source root and fills the two activity
 * fields. It attaches a debouncing listener to the text view, the close icon and both option
 * views, and keeps each of them so unbind can detach it. unbind clears the fields and listeners,
 * and throws if it is called a second time.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SmrzCenterActivity_ViewBinding implements Unbinder {
  private SmrzCenterActivity target;

  /**
   * Kept only for unbind; the close, man and women views have no activity field, so these are
   * their only references.
   */
  private View tvSexView;
  private View closeView;
  private View manView;
  private View womenView;

  public SmrzCenterActivity_ViewBinding(SmrzCenterActivity target) {
    // The decor view root means the content view must already be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SmrzCenterActivity_ViewBinding(final SmrzCenterActivity target, View source) {
    this.target = target;

    View view;
    // The text view is both a field and a click target, so it is looked up once, cast into tvSex
    // and stored as tvSexView.
    view = Utils.findRequiredView(source, R.id.tv_smrz_center_select_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_smrz_center_select_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or a view that is not a RelativeLayout throws here, before initView tries to
    // build the bottom sheet from it.
    target.rlayoutSelectSex = Utils.findRequiredViewAsType(source, R.id.rlayout_smrz_center_select_sex, "field 'rlayoutSelectSex'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_smrz_select_sex_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smrz_select_man, "method 'onClick'");
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smrz_select_women, "method 'onClick'");
    womenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmrzCenterActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSex = null;
    target.rlayoutSelectSex = null;

    // Detaching listeners removes the views' references to the activity that each listener
    // captured.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    manView.setOnClickListener(null);
    manView = null;
    womenView.setOnClickListener(null);
    womenView = null;
  }
}
