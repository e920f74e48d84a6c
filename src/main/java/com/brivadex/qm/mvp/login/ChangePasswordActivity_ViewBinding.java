/*
 * Links ChangePasswordActivity to its layout. The constructor finds each bound view, stores it in
 * the activity's fields and attaches click listeners that forward to onClick, keeping a reference
 * to each clickable view. unbind reverses this by nulling the activity's fields and removing the
 * listeners, and it may run only once.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View view7f090d2e;

  private View view7f0903a5;

  private View view7f0903a4;

  private View view7f0903a3;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, and names the field in the
    // message.
    target.etvOld = Utils.findRequiredViewAsType(source, R.id.etv_reset_pwd_old, "field 'etvOld'", EditText.class);
    target.etvNew = Utils.findRequiredViewAsType(source, R.id.etv_reset_pwd_new, "field 'etvNew'", EditText.class);
    target.etvAgain = Utils.findRequiredViewAsType(source, R.id.etv_reset_pwd_again, "field 'etvAgain'", EditText.class);
    target.chbDisplay = Utils.findRequiredViewAsType(source, R.id.chb_reset_pwd_display, "field 'chbDisplay'", CheckBox.class);
    // The next button is both a bound field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_reset_pwd_next, "field 'tvNext'", TextView.class);
    view7f090d2e = view;
    // DebouncingOnClickListener ignores clicks from any such listener until the re-enable it posts
    // to the view has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reset_pwd_clear_old, "method 'onClick'");
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reset_pwd_clear_new, "method 'onClick'");
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reset_pwd_clear_again, "method 'onClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvOld = null;
    target.etvNew = null;
    target.etvAgain = null;
    target.chbDisplay = null;
    target.tvNext = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold.
    view7f090d2e.setOnClickListener(null);
    view7f090d2e = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
