/*
 * Wires the bank card holder's three view fields to views found by id in the row, and clears them
 * again on unbind. Each lookup fails with an error naming the field if the view is missing or of
 * the wrong type.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BankCardListAdapter$BankCardViewHolder_ViewBinding implements Unbinder {
  private BankCardListAdapter.BankCardViewHolder target;

  public BankCardListAdapter$BankCardViewHolder_ViewBinding(
      BankCardListAdapter.BankCardViewHolder target, View source) {
    this.target = target;

    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_item_bank_card_list, "field 'rlayout'", RelativeLayout.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_list_number, "field 'tvCardNumber'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_list_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardListAdapter.BankCardViewHolder target = this.target;
    // A second unbind is refused, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout = null;
    target.tvCardNumber = null;
    target.tvBankName = null;
  }
}
