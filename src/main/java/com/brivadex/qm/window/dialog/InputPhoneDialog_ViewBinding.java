/*
 * Assigns InputPhoneDialog's three annotated view fields from views found under a given root.
 * findRequiredViewAsType fails with an error naming the field if an id is missing or has the wrong
 * type. unbind nulls the fields and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.brivadex.qm.window.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class InputPhoneDialog_ViewBinding implements Unbinder {
  private InputPhoneDialog target;

  public InputPhoneDialog_ViewBinding(InputPhoneDialog target) {
    // Uses the dialog's decor view as the root, so the content view must already be set, as
    // InputPhoneDialog does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InputPhoneDialog_ViewBinding(InputPhoneDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_input_phone_dialog_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_input_phone_dialog_sure, "field 'tvSure'", TextView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_input_phone_dialog_content, "field 'etvContent'", EditText.class);
  }

  @Override
  public void unbind() {
    InputPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call hits the check above.
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.etvContent = null;
  }
}
