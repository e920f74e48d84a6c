/*
 * Connects a SignUpMenuSelectWindow to its view tree. The constructor looks up recyclerView by id
 * and stores it in the window, then puts debounced click listeners on four views that all forward
 * to the window's onClick. It keeps each of those views so unbind can detach their listeners and
 * drop the references, which leaves the window's recyclerView null.
 */
package com.brivadex.qm.window;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SignUpMenuSelectWindow_ViewBinding implements Unbinder {
  private SignUpMenuSelectWindow target;

  private View cancelView;

  private View sureView;

  private View layoutSelectMenuView;

  private View layoutShoperSignupCView;

  public SignUpMenuSelectWindow_ViewBinding(SignUpMenuSelectWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source tree or the view is not a
    // RecyclerView, so a layout change fails at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_signup_shoper, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wind_shoper_signup_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been released
    // on the main thread, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_shoper_signup_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_signup_select_menu, "method 'onClick'");
    layoutSelectMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shoper_signup_c, "method 'onClick'");
    layoutShoperSignupCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpMenuSelectWindow target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    layoutSelectMenuView.setOnClickListener(null);
    layoutSelectMenuView = null;
    layoutShoperSignupCView.setOnClickListener(null);
    layoutShoperSignupCView = null;
  }
}
