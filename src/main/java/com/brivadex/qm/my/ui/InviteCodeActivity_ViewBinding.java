/*
 * Binds InviteCodeActivity's code input field and routes clicks on the submit view through a
 * debounced listener to the activity's onClick. submitView is kept only so unbind() can remove
 * that listener. A second unbind() throws because target is already null.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  private View submitView;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // The decor view must already contain the layout, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etvCode = Utils.findRequiredViewAsType(source, R.id.etv_invite_code, "field 'etvCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_code_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvCode = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
