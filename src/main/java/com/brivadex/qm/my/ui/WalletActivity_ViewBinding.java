/*
 * Binds WalletActivity's balance text view and routes clicks on the balance, bank card and
 * security rows to its onClick. The three rows have no activity field. Each is stored here with
 * its debouncing listener so unbind can detach it. unbind clears the field and listeners and
 * throws if called twice.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View balanceView;
  private View bankCardView;
  private View securityView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view root means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView, before queryBalance can write to
    // it.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance_amount, "field 'tvBalance'", TextView.class);
    // All three rows call the same onClick, which picks a destination by view id.
    view = Utils.findRequiredView(source, R.id.rlayout_wallet_blance, "method 'onClick'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_wallet_bank_card, "method 'onClick'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_wallet_security, "method 'onClick'");
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // Clearing each listener removes the view's reference to the activity captured by the
    // listener.
    balanceView.setOnClickListener(null);
    balanceView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    securityView.setOnClickListener(null);
    securityView = null;
  }
}
