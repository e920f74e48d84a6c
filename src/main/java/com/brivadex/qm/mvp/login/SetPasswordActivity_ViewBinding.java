/*
 * Fills SetPasswordActivity's six view fields from its layout and sends clicks on the set-password
 * button to the activity's onClick. unbind clears them and detaches the listener, and may be
 * called only once.
 */
package com.brivadex.qm.mvp.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SetPasswordActivity target;

  private View tvSetPwdView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as root, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.etv_set_pwd_phone_num, "field 'tvPhone'", TextView.class);
    target.etvCode = Utils.findRequiredViewAsType(source, R.id.etv_reset_pwd_verify_code, "field 'etvCode'", EditText.class);
    target.etvNew = Utils.findRequiredViewAsType(source, R.id.etv_set_pwd_new, "field 'etvNew'", EditText.class);
    target.etvAgain = Utils.findRequiredViewAsType(source, R.id.etv_set_pwd_again, "field 'etvAgain'", EditText.class);
    target.chbDisplay = Utils.findRequiredViewAsType(source, R.id.chb_set_pwd_display, "field 'chbDisplay'", CheckBox.class);
    // The set button is both a field and the click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_set_pwd_setpwd, "field 'tvSetPwd' and method 'onClick'");
    target.tvSetPwd = Utils.castView(view, R.id.tv_set_pwd_setpwd, "field 'tvSetPwd'", TextView.class);
    tvSetPwdView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws here instead of touching the already-nulled view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etvCode = null;
    target.etvNew = null;
    target.etvAgain = null;
    target.chbDisplay = null;
    target.tvSetPwd = null;

    // Removing the listener drops the anonymous class, which captures the activity, from the
    // button.
    tvSetPwdView.setOnClickListener(null);
    tvSetPwdView = null;
  }
}
