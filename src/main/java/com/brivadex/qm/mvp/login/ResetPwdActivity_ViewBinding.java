/*
 * Fills ResetPwdActivity's seven view fields from its layout and sends clicks on four views to the
 * activity's onClick. These are the ids that onClick switches on. The constructor needs the layout
 * already in place under the given root. unbind clears the fields and the four listeners and can
 * run only once.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ResetPwdActivity target;

  /**
   * This and the three view fields below exist only so unbind can remove the listeners they hold.
   */
  private View tvNextView;

  private View tvSendCodeView;

  private View imgClearNewView;

  private View imgClearAgainView;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // The decor view is the lookup root, so every id must be present in the activity's layout or
    // construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etvPhone = Utils.findRequiredViewAsType(source, R.id.etv_reset_pwd_old, "field 'etvPhone'", EditText.class);
    target.etvCode = Utils.findRequiredViewAsType(source, R.id.etv_reset_pwd_code, "field 'etvCode'", EditText.class);
    target.etvNew = Utils.findRequiredViewAsType(source, R.id.etv_reset_pwd_new, "field 'etvNew'", EditText.class);
    target.etvAgain = Utils.findRequiredViewAsType(source, R.id.etv_reset_pwd_again, "field 'etvAgain'", EditText.class);
    target.chbDisplay = Utils.findRequiredViewAsType(source, R.id.chb_reset_pwd_display, "field 'chbDisplay'", CheckBox.class);
    // The next button and the send-code label are each both a field and a click source, so one
    // lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_reset_pwd_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Each of the four listeners forwards to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd_send_code, "field 'tvGetCodeTime' and method 'onClick'");
    target.tvGetCodeTime = Utils.castView(view, R.id.tv_reset_pwd_send_code, "field 'tvGetCodeTime'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear icons have no activity field, so these local references are the only handle unbind
    // has on them.
    view = Utils.findRequiredView(source, R.id.img_reset_pwd_clear_new, "method 'onClick'");
    imgClearNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reset_pwd_clear_again, "method 'onClick'");
    imgClearAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvPhone = null;
    target.etvCode = null;
    target.etvNew = null;
    target.etvAgain = null;
    target.chbDisplay = null;
    target.tvNext = null;
    target.tvGetCodeTime = null;

    // Detaching the listeners drops the anonymous classes, which capture the activity, from the
    // views.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    imgClearNewView.setOnClickListener(null);
    imgClearNewView = null;
    imgClearAgainView.setOnClickListener(null);
    imgClearAgainView = null;
  }
}
