/*
 * Looks up the four views of a bank-card row in the inflated item view and stores them on the
 * holder. unbind clears them again. Construction binds the views, and unbind may run only once;
 * after it, the holder's view fields are null.
 */
package com.brivadex.qm.window.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectBankCardAdapter$BankCardViewHolder_ViewBinding implements Unbinder {
  private SelectBankCardAdapter.BankCardViewHolder target;

  public SelectBankCardAdapter$BankCardViewHolder_ViewBinding(
      SelectBankCardAdapter.BankCardViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row or
    // the view has another type.
    target.rlayoutBank = Utils.findRequiredViewAsType(source, R.id.rlayout_select_bank_card, "field 'rlayoutBank'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_win_select_bank_close, "field 'imgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_win_select_bank_name, "field 'tvName'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_win_select_bank_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectBankCardAdapter.BankCardViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutBank = null;
    target.imgLogo = null;
    target.tvName = null;
    target.tvLimit = null;
  }
}
