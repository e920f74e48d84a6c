/*
 * Puts ShopCartActivity's views, looked up by id, into its fields and sends clicks on the pay and
 * delete views to its onClick through debouncing listeners. The one-argument constructor looks
 * views up in the activity's decor view. unbind clears the fields and listeners and may run only
 * once.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  /**
   * Pay view, kept so that unbind can remove its listener.
   */
  private View view7f0900cf;

  /**
   * Delete view, kept so that unbind can remove its listener.
   */
  private View view7f090da2;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop_cart, "field 'recyclerView'", RecyclerView.class);
    target.chbAll = Utils.findRequiredViewAsType(source, R.id.chb_shop_cart_select_all, "field 'chbAll'", CheckBox.class);
    // The pay view is found once, cast to TextView for the field, and kept to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_shop_cart_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.btn_shop_cart_pay, "field 'tvPay'", TextView.class);
    view7f0900cf = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAmount = Utils.findRequiredViewAsType(source, R.id.layout_shop_cart_amount, "field 'layoutAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_cart_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_shop_cart_del, "field 'tvDel'", TextView.class);
    view7f090da2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNeePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_need_pay, "field 'tvNeePayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.chbAll = null;
    target.tvPay = null;
    target.layoutAmount = null;
    target.tvDel = null;
    target.tvNeePayMoney = null;

    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f090da2.setOnClickListener(null);
    view7f090da2 = null;
  }
}
