/*
 * Connects BindCardVerCodeActivity's annotated fields and click handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each view under the source view and
 * fills the target's fields. It routes clicks on the resend and confirm views to target.onClick.
 * unbind clears the same fields and listeners, and it can run only once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BindCardVerCodeActivity_ViewBinding implements Unbinder {
  private BindCardVerCodeActivity target;

  private View view2131298784;

  private View view2131298778;

  public BindCardVerCodeActivity_ViewBinding(BindCardVerCodeActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BindCardVerCodeActivity_ViewBinding(final BindCardVerCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_ver_receiver_number, "field 'tvSendCode'", TextView.class);
    target.etvCode = Utils.findRequiredViewAsType(source, R.id.etv_bind_card_ver_code, "field 'etvCode'", EditText.class);
    // This view is found as a plain view first because it is both a field and a click source;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bind_card_ver_request, "field 'tvRequestSend' and method 'onClick'");
    target.tvRequestSend = Utils.castView(view, R.id.tv_bind_card_ver_request, "field 'tvRequestSend'", TextView.class);
    view2131298784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view gets only a listener and no field, so it is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bind_bankcard_send_sure, "method 'onClick'");
    view2131298778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindCardVerCodeActivity target = this.target;
    // A second unbind call fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendCode = null;
    target.etvCode = null;
    target.tvRequestSend = null;

    view2131298784.setOnClickListener(null);
    view2131298784 = null;
    view2131298778.setOnClickListener(null);
    view2131298778 = null;
  }
}
