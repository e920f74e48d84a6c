/*
 * Binds the three TextViews of TransferAccoDetailActivity to their layout ids and clears them
 * again on unbind. The one-argument constructor looks the views up from the window's decor view.
 * Each lookup is required, so a missing id or a wrong view type fails at binding time rather than
 * leaving a null field.
 */
package com.brivadex.qm.message.chat.session.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class TransferAccoDetailActivity_ViewBinding implements Unbinder {
  private TransferAccoDetailActivity target;

  public TransferAccoDetailActivity_ViewBinding(TransferAccoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferAccoDetailActivity_ViewBinding(TransferAccoDetailActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_account_detail_money, "field 'tvMoney'", TextView.class);
    target.tvAccountTip = Utils.findRequiredViewAsType(source, R.id.tv_transfer_account_detail_tip, "field 'tvAccountTip'", TextView.class);
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_account_detail_time, "field 'tvAccountTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferAccoDetailActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated call fail immediately.
    this.target = null;

    target.tvMoney = null;
    target.tvAccountTip = null;
    target.tvAccountTime = null;
  }
}
