/*
 * Binds PayManagerActivity's three clickable rows to its onClick method and binds no fields. The
 * constructor finds each required view under the given root, or under the window's decor view for
 * the one-argument form. Each view gets a debouncing listener that forwards to target.onClick. The
 * three views are kept so unbind can clear their listeners. unbind nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.brivadex.qm.my.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PayManagerActivity_ViewBinding implements Unbinder {
  private PayManagerActivity target;

  private View rlayoutPayManaSmrzView;
  private View tvPayManaChangePayPwdView;
  private View tvPayManaForgetPayPwdView;

  public PayManagerActivity_ViewBinding(PayManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayManagerActivity_ViewBinding(final PayManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted method name when the layout lacks the id, so a layout
    // missing any of the three rows stops construction.
    view = Utils.findRequiredView(source, R.id.rlayout_pay_mana_smrz, "method 'onClick'");
    rlayoutPayManaSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_mana_change_pay_pwd, "method 'onClick'");
    tvPayManaChangePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_mana_forget_pay_pwd, "method 'onClick'");
    tvPayManaForgetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlayoutPayManaSmrzView.setOnClickListener(null);
    rlayoutPayManaSmrzView = null;
    tvPayManaChangePayPwdView.setOnClickListener(null);
    tvPayManaChangePayPwdView = null;
    tvPayManaForgetPayPwdView.setOnClickListener(null);
    tvPayManaForgetPayPwdView = null;
  }
}
