/*
 * Binds the views of the RegisterBusiActivity layout into the activity's fields and sends clicks
 * on two of them to the activity's onClick. unbind undoes both. The constructor looks views up
 * under the given root, so the layout must already be set when it runs. unbind may run only once,
 * because a second call finds target already null and throws.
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

public class RegisterBusiActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private RegisterBusiActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity's tvRegister field also holds this
   * view.
   */
  private View tvRegisterView;

  private View tvForgetView;

  public RegisterBusiActivity_ViewBinding(RegisterBusiActivity target) {
    // Uses the window's decor view as the lookup root, so each id below must exist in the
    // activity's current layout or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterBusiActivity_ViewBinding(RegisterBusiActivity target, View source) {
    this.target = target;

    View view;
    target.etvUserName = Utils.findRequiredViewAsType(source, R.id.etv_register_busi_username, "field 'etvUserName'", EditText.class);
    target.etvPwdPassword = Utils.findRequiredViewAsType(source, R.id.etv_register_busi_password, "field 'etvPwdPassword'", EditText.class);
    target.chbPwdVisible = Utils.findRequiredViewAsType(source, R.id.chb_register_pwd_visible, "field 'chbPwdVisible'", CheckBox.class);
    target.etvPwdAgain = Utils.findRequiredViewAsType(source, R.id.etv_register_busi_password_again, "field 'etvPwdAgain'", EditText.class);
    target.chbPwdVisAgain = Utils.findRequiredViewAsType(source, R.id.chb_register_pwd_visible_again, "field 'chbPwdVisAgain'", CheckBox.class);
    // One lookup serves both the field and the click binding; the description string appears only
    // in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_login_by_password, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.btn_login_by_password, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling through to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_login_bottom_tip, "field 'tvBottomTip'", TextView.class);
    // This view gets a click listener but no field on the activity, so only this local reference
    // lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.tv_register_busi_forget, "method 'onClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterBusiActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvUserName = null;
    target.etvPwdPassword = null;
    target.chbPwdVisible = null;
    target.etvPwdAgain = null;
    target.chbPwdVisAgain = null;
    target.tvRegister = null;
    target.tvBottomTip = null;

    // Removing the listeners drops the anonymous classes, which capture the constructor's target,
    // from the views.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
