/*
 * Connects the bank-card list screen to its layout. The RecyclerView and the bottom-sheet
 * container are looked up and assigned. The problem and cancel text views are assigned to fields
 * and also given click listeners, while the add-card row and the menu icon get click listeners
 * only. Every listener debounces clicks and forwards them to the activity's single onClick, which
 * branches on view id. unbind reverses all of this and throws if it is called twice.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View view7f0909d5;

  private View view7f0909d1;

  private View view7f0907a4;

  private View view7f0903ce;

  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_bank_card_list, "field 'recyclerView'", RecyclerView.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_bank_card_list_more, "field 'rlayout'", RelativeLayout.class);
    // One lookup serves both the field and the listener. The view is found once and cast to
    // TextView for the field, and the uncast reference is kept so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.tv_bank_card_list_problem, "field 'tvProblem' and method 'onClick'");
    target.tvProblem = Utils.castView(view, R.id.tv_bank_card_list_problem, "field 'tvProblem'", TextView.class);
    view7f0909d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card_list_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_bank_card_list_cancel, "field 'tvCancel'", TextView.class);
    view7f0909d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_add_bank_card_list, "method 'onClick'");
    view7f0907a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_menu, "method 'onClick'");
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so its view fields can still
    // be nulled below.
    BankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds the bound views after unbind.
    target.recyclerView = null;
    target.rlayout = null;
    target.tvProblem = null;
    target.tvCancel = null;

    view7f0909d5.setOnClickListener(null);
    view7f0909d5 = null;
    view7f0909d1.setOnClickListener(null);
    view7f0909d1 = null;
    view7f0907a4.setOnClickListener(null);
    view7f0907a4 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
  }
}
