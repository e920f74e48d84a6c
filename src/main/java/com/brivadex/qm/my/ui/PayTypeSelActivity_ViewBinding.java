/*
 * Binds PayTypeSelActivity's radio group field and sends clicks on the next button through a
 * debouncing listener to target.onClick. The one-argument constructor searches the window's decor
 * view. unbind clears the radio group field and the listener, and throws IllegalStateException if
 * called again.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PayTypeSelActivity_ViewBinding implements Unbinder {
  private PayTypeSelActivity target;

  private View tvSelPayTypeNextView;

  public PayTypeSelActivity_ViewBinding(PayTypeSelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeSelActivity_ViewBinding(final PayTypeSelActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is not a RadioGroup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiog_sel_pay_type, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_pay_type_next, "method 'onClick'");
    tvSelPayTypeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayTypeSelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    tvSelPayTypeNextView.setOnClickListener(null);
    tvSelPayTypeNextView = null;
  }
}
