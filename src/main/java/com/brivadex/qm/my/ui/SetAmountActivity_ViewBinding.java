/*
 * Binds SetAmountActivity's next button, amount box and reason label. It gives the button, the
 * label and the cancel title a debouncing listener that forwards to the activity's onClick. The
 * three clickable views are kept so unbind can remove their listeners, and unbind may run only
 * once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SetAmountActivity_ViewBinding implements Unbinder {
  private SetAmountActivity target;

  private View view2131296353;

  private View view2131299855;

  private View view2131296462;

  public SetAmountActivity_ViewBinding(SetAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetAmountActivity_ViewBinding(final SetAmountActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has another type, naming the field or method
    // in the message.
    view = Utils.findRequiredView(source, R.id.btn_set_amount_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_set_amount_next, "field 'btnNext'", Button.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etvAmount = Utils.findRequiredViewAsType(source, R.id.etv_set_amount, "field 'etvAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_set_amount_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.add_set_amount_reason, "field 'tvReason'", TextView.class);
    view2131299855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view fills no field; it is found only to attach the click and is retained for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_cancel, "method 'onClick'");
    view2131296462 = view;
    // All three listeners share onClick, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetAmountActivity target = this.target;
    // Target is cleared before anything else, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.etvAmount = null;
    target.tvReason = null;

    // Detaching the listeners removes the anonymous classes' references to the activity before the
    // views are released.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131299855.setOnClickListener(null);
    view2131299855 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
