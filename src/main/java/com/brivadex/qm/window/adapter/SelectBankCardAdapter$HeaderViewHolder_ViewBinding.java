/*
 * Finds the views of the add-card header row and stores them on the header holder. unbind nulls
 * them. The header uses the same ids as a card row because both are inflated from one layout, and
 * unbind may be called only once.
 */
package com.brivadex.qm.window.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectBankCardAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SelectBankCardAdapter.HeaderViewHolder target;

  public SelectBankCardAdapter$HeaderViewHolder_ViewBinding(
      SelectBankCardAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding here with an error that names the
    // field.
    target.rlayoutBank = Utils.findRequiredViewAsType(source, R.id.rlayout_select_bank_card, "field 'rlayoutBank'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_win_select_bank_close, "field 'imgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_win_select_bank_name, "field 'tvName'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_win_select_bank_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectBankCardAdapter.HeaderViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutBank = null;
    target.imgLogo = null;
    target.tvName = null;
    target.tvLimit = null;
  }
}
