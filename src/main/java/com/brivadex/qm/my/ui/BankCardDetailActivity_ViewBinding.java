/*
 * Binds the bank-card detail screen. The bottom-sheet container and the two text views are found,
 * type-checked and assigned to the activity's fields. The menu icon, unbind item and cancel item
 * each get a debouncing listener that forwards to the activity's onClick. unbind clears the fields
 * and listeners so the views no longer reach the activity.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  private BankCardDetailActivity target;

  private View view7f0903ce;

  private View view7f0909d6;

  private View view7f0909cc;

  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All six ids are required. A missing view, or a view of the wrong type among the three fields,
   * throws during construction.
   */
  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_bank_card_detail_more, "field 'rlayout'", RelativeLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_detail_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_detail_cardno, "field 'tvCardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_title_menu, "method 'onClick'");
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card_unbind, "method 'onClick'");
    view7f0909d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card_detail_cancel, "method 'onClick'");
    view7f0909cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardDetailActivity target = this.target;
    // target is cleared before the views are released, so a repeated unbind throws rather than
    // calling setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout = null;
    target.tvBankName = null;
    target.tvCardNo = null;

    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0909d6.setOnClickListener(null);
    view7f0909d6 = null;
    view7f0909cc.setOnClickListener(null);
    view7f0909cc = null;
  }
}
