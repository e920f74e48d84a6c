/*
 * Wires three views of the add-bank-card screen to the activity's single onClick. The constructor
 * finds each required view inside the source view, keeps a reference to it, and attaches a
 * debouncing listener that forwards the click. unbind detaches those listeners and drops every
 * reference. The one-argument constructor uses the window's decor view as the lookup root, so the
 * activity's content view must already be set when it runs.
 */
package com.brivadex.qm.my.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View view7f0909ac;

  private View view7f0900a2;

  private View view7f0909ab;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from the source layout. All three clicks reach the same
   * onClick, which has to tell them apart by view id.
   */
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card_take_photo, "method 'onClick'");
    view7f0909ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bank_card_submit, "method 'onClick'");
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank_back, "method 'onClick'");
    view7f0909ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so any later unbind throws instead of touching
    // listeners that are already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0909ac.setOnClickListener(null);
    view7f0909ac = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0909ab.setOnClickListener(null);
    view7f0909ab = null;
  }
}
