/*
 * Binds InputMarketDialog's cancel, confirm and input views from the dialog window's decor view
 * and releases them on unbind. It uses the same view ids as EditDialog's binding, so the
 * dialog_input_market layout must define them too. A missing or mistyped view makes
 * findRequiredViewAsType throw with the field name. After unbind the dialog's view fields are
 * null, and a second unbind throws IllegalStateException.
 */
package com.brivadex.qm.window.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class InputMarketDialog_ViewBinding implements Unbinder {
  private InputMarketDialog target;

  public InputMarketDialog_ViewBinding(InputMarketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputMarketDialog_ViewBinding(InputMarketDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_edit_dialog_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_edit_dialog_sure, "field 'tvSure'", TextView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_edit_dialog_content, "field 'etvContent'", EditText.class);
  }

  @Override
  public void unbind() {
    InputMarketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.etvContent = null;
  }
}
