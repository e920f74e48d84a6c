/*
 * Connects PurchasingActivity's two view fields and its onClick(View) handler to views found under
 * a root view, and removes those links again on unbind. Three views get a debouncing listener that
 * forwards to target.onClick. Each of them is kept in a private field so unbind can detach its
 * listener, and a second unbind call throws.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PurchasingActivity_ViewBinding implements Unbinder {
  private PurchasingActivity target;

  private View tvShopPurAddressView;

  private View tvShopPurAddAdressView;

  private View tvShopPurSubmitPayView;

  public PurchasingActivity_ViewBinding(PurchasingActivity target) {
    // Uses the window decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PurchasingActivity_ViewBinding(final PurchasingActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming field 'tvTitle' if the id is missing under source or the
    // view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop_pur, "field 'recyclerView'", RecyclerView.class);
    // Click-only views have no activity field; each is found once, given a listener and kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shop_pur_address, "method 'onClick'");
    tvShopPurAddressView = view;
    // The debouncing listener lets one click through and ignores repeats until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_pur_add_adress, "method 'onClick'");
    tvShopPurAddAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_pur_submit_pay, "method 'onClick'");
    tvShopPurSubmitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means the binding was already released.
    PurchasingActivity target = this.target;
    // A second unbind on the same instance throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // Detaching each listener drops its captured reference to the activity before the view field
    // itself is cleared.
    tvShopPurAddressView.setOnClickListener(null);
    tvShopPurAddressView = null;
    tvShopPurAddAdressView.setOnClickListener(null);
    tvShopPurAddAdressView = null;
    tvShopPurSubmitPayView.setOnClickListener(null);
    tvShopPurSubmitPayView = null;
  }
}
