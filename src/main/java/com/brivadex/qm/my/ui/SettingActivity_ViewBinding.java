/*
 * Binds SettingActivity's views from a root view. Each required view is looked up by id; four of
 * them are assigned to the activity's fields, and twelve get a click listener that forwards to the
 * activity's single onClick. Every view that receives a listener is kept in its own field so that
 * unbind can detach it later. unbind clears the activity's fields and these references, and it can
 * run only once, because a second call throws.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private SettingActivity target;

  /**
   * Each view field below holds a view that was given a click listener, so that unbind can remove
   * the listener again.
   */
  private View view7f090832;

  private View view7f090838;

  private View view7f090831;

  private View view7f090d92;

  private View view7f090d91;

  private View view7f090830;

  private View view7f090836;

  private View view7f090834;

  private View view7f090833;

  private View view7f090839;

  private View view7f090837;

  private View view7f090835;

  /**
   * This constructor uses the window's decor view as the root, so the activity's content view must
   * already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlayout_setting_exit, "field 'rlayout' and method 'onClick'");
    // rlayout is both a bound field and a click target, so a tap on the sheet container itself
    // reaches onClick and collapses the sheet.
    target.rlayout = Utils.castView(view, R.id.rlayout_setting_exit, "field 'rlayout'", RelativeLayout.class);
    view7f090832 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch gets no click binding here; the activity attaches its change listener in
    // initView.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_setting_notify, "field 'aSwitch'", Switch.class);
    // viewSetPwd is looked up only as a plain View, so no cast is done.
    target.viewSetPwd = Utils.findRequiredView(source, R.id.view_setting_set, "field 'viewSetPwd'");
    view = Utils.findRequiredView(source, R.id.rlayout_setting_set_pwd, "field 'rlayoutSetPwd' and method 'onClick'");
    target.rlayoutSetPwd = Utils.castView(view, R.id.rlayout_setting_set_pwd, "field 'rlayoutSetPwd'", RelativeLayout.class);
    view7f090838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_setting_account, "method 'onClick'");
    view7f090831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_exit_login, "method 'onClick'");
    view7f090d92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_exit_cancel, "method 'onClick'");
    view7f090d91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_setting_about_qm, "method 'onClick'");
    view7f090830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_setting_pri, "method 'onClick'");
    view7f090836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is required like the others, so removing it from the layout makes construction
    // throw.
    view = Utils.findRequiredView(source, R.id.rlayout_setting_feedback, "method 'onClick'");
    view7f090834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_setting_exit_tab, "method 'onClick'");
    view7f090833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_setting_unbind, "method 'onClick'");
    view7f090839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_setting_reset_pwd, "method 'onClick'");
    view7f090837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_setting_local_notify, "method 'onClick'");
    view7f090835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, which marks the bindings as released for any later
    // call.
    this.target = null;

    // The activity's bound fields are nulled so that it no longer holds these views.
    target.rlayout = null;
    target.aSwitch = null;
    target.viewSetPwd = null;
    target.rlayoutSetPwd = null;

    // Each listener is removed before its reference is dropped, so no view keeps a listener that
    // points back at the activity.
    view7f090832.setOnClickListener(null);
    view7f090832 = null;
    view7f090838.setOnClickListener(null);
    view7f090838 = null;
    view7f090831.setOnClickListener(null);
    view7f090831 = null;
    view7f090d92.setOnClickListener(null);
    view7f090d92 = null;
    view7f090d91.setOnClickListener(null);
    view7f090d91 = null;
    view7f090830.setOnClickListener(null);
    view7f090830 = null;
    view7f090836.setOnClickListener(null);
    view7f090836 = null;
    view7f090834.setOnClickListener(null);
    view7f090834 = null;
    view7f090833.setOnClickListener(null);
    view7f090833 = null;
    view7f090839.setOnClickListener(null);
    view7f090839 = null;
    view7f090837.setOnClickListener(null);
    view7f090837 = null;
    view7f090835.setOnClickListener(null);
    view7f090835 = null;
  }
}
