/*
 * Binds an InputCouponActivity to its layout with Butter Knife. The constructor finds the
 * coupon-code EditText and the RadioGroup and assigns them to the activity's fields. It also sends
 * clicks on the check view to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener, and it may run only once.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class InputCouponActivity_ViewBinding implements Unbinder {
  private InputCouponActivity target;

  private View view7f0813e7;

  /**
   * Searches from the activity window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public InputCouponActivity_ViewBinding(InputCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputCouponActivity_ViewBinding(final InputCouponActivity target, View source) {
    this.target = target;

    View view;
    target.etvCode = Utils.findRequiredViewAsType(source, R.id.etv_input_coupon_code, "field 'etvCode'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiog_input_coupon_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_input_coupon_check_ask, "method 'onClick'");
    view7f0813e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvCode = null;
    target.radioGroup = null;

    // The clicked view is kept in a field only so that its listener can be removed here.
    view7f0813e7.setOnClickListener(null);
    view7f0813e7 = null;
  }
}
