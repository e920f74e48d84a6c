/*
 * Connects BindPhoneActivity's annotated views and click handler to its layout, and releases them
 * in unbind. Views are looked up under the source view. The get-code view and the bind button both
 * forward clicks to target.onClick, and the checkbox is bound as a field only. unbind clears all
 * five fields and both listeners, and throws if called a second time.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131298785;

  private View view2131296422;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view of the activity's window is the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etvPhoneNum = Utils.findRequiredViewAsType(source, R.id.etv_bind_phone_number, "field 'etvPhoneNum'", EditText.class);
    target.etvCode = Utils.findRequiredViewAsType(source, R.id.etv_bind_phone_code, "field 'etvCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_getcode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_bind_getcode, "field 'tvGetCode'", TextView.class);
    view2131298785 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before its re-enable post
    // runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_phone_bind, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_bind_phone_bind, "field 'btnNext'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener; BindPhoneActivity reads isChecked at click time.
    target.chbUnbind = Utils.findRequiredViewAsType(source, R.id.chb_text_unbind_phone, "field 'chbUnbind'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvPhoneNum = null;
    target.etvCode = null;
    target.tvGetCode = null;
    target.btnNext = null;
    target.chbUnbind = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131298785.setOnClickListener(null);
    view2131298785 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
