/*
 * Binds ConfirmActiOrderActivity's six text and edit fields to views found by id in a source view,
 * and sends taps on the pay-now button to its onClick. The one-argument constructor searches the
 * activity window's decor view, so the content view must be set first. unbind clears every field
 * and removes the listener. A second call throws IllegalStateException instead of clearing again.
 */
package com.brivadex.qm.explore.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmActiOrderActivity_ViewBinding implements Unbinder {
  private ConfirmActiOrderActivity target;

  /**
   * Holds the pay-now view so unbind can detach its listener.
   */
  private View view2131298936;

  public ConfirmActiOrderActivity_ViewBinding(ConfirmActiOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmActiOrderActivity_ViewBinding(final ConfirmActiOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in that message.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_name, "field 'tvAddressName'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_pro, "field 'tvProName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_day, "field 'tvYear'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_confir_acti_order_price, "field 'tvPrice'", TextView.class);
    target.etvPhone = Utils.findRequiredViewAsType(source, R.id.etv_confir_acti_phone, "field 'etvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confir_acti_pay_now, "method 'onClick'");
    view2131298936 = view;
    // Debouncing ignores taps in quick succession, so a double tap does not start two payment
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmActiOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.tvAddressName = null;
    target.tvProName = null;
    target.tvYear = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.etvPhone = null;

    view2131298936.setOnClickListener(null);
    view2131298936 = null;
  }
}
