/*
 * Binds EditDialog's three annotated views by id and clears them again on unbind. The one-argument
 * constructor searches the dialog window's decor view, so the content must already be set. A
 * missing id or wrong view type makes findRequiredViewAsType throw, with the field name in the
 * message. unbind may run only once: the target reference is cleared first, so a second call
 * throws IllegalStateException.
 */
package com.brivadex.qm.window.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class EditDialog_ViewBinding implements Unbinder {
  private EditDialog target;

  public EditDialog_ViewBinding(EditDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDialog_ViewBinding(EditDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_edit_dialog_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_edit_dialog_sure, "field 'tvSure'", TextView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_edit_dialog_content, "field 'etvContent'", EditText.class);
  }

  @Override
  public void unbind() {
    EditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.etvContent = null;
  }
}
