/*
 * Connects TransferAccountsActivity's view fields to views in a source view and routes clicks on
 * the note text and the sure button to the activity's onClick. Each lookup throws if its id is
 * missing. The two clickable views are kept so that unbind can remove their listeners after
 * nulling the fields.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class TransferAccountsActivity_ViewBinding implements Unbinder {
  private TransferAccountsActivity target;

  private View tvExplamView;
  private View btnSureView;

  public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_transfer_accounts_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_accounts_name, "field 'tvName'", TextView.class);
    target.etvAmount = Utils.findRequiredViewAsType(source, R.id.etv_transfer_accounts_acoumt, "field 'etvAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_accounts_explam, "field 'tvExplam' and method 'onClick'");
    target.tvExplam = Utils.castView(view, R.id.tv_transfer_accounts_explam, "field 'tvExplam'", TextView.class);
    tvExplamView = view;
    // DebouncingOnClickListener drops further clicks until the next main-thread frame, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sure button has no field; only its listener is bound, and the view id tells onClick
    // which branch to take.
    view = Utils.findRequiredView(source, R.id.btn_transfer_accounts_sure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferAccountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.etvAmount = null;
    target.tvExplam = null;

    // Clearing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    tvExplamView.setOnClickListener(null);
    tvExplamView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
