/*
 * Binds ConfirmProOrderActivity's four widget fields by id from the source view and routes taps on
 * the submit button to the activity's onClick. The button is kept in a field so that unbind can
 * detach its listener. unbind clears the fields and throws if it is called twice.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmProOrderActivity_ViewBinding implements Unbinder {
  private ConfirmProOrderActivity target;

  private View view7f090a8b;

  public ConfirmProOrderActivity_ViewBinding(ConfirmProOrderActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmProOrderActivity_ViewBinding(final ConfirmProOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_confirm_order, "field 'recyclerView'", RecyclerView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_sum, "field 'tvSumPrice'", TextView.class);
    target.tvYouHuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_youhui_price, "field 'tvYouHuiPrice'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_money, "field 'tvNeedPay'", TextView.class);
    // This id has to match the case in the activity's onClick switch, or the tap reaches onClick
    // but does nothing.
    view = Utils.findRequiredView(source, R.id.tv_confirm_food_order_submit, "method 'onClick'");
    view7f090a8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmProOrderActivity target = this.target;
    // A second unbind fails here rather than dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSumPrice = null;
    target.tvYouHuiPrice = null;
    target.tvNeedPay = null;

    // Detaching the listener drops its reference to the activity.
    view7f090a8b.setOnClickListener(null);
    view7f090a8b = null;
  }
}
