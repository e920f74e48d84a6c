/*
 * Assigns CancelOrderDialog's three annotated view fields from views found under a given root.
 * findRequiredViewAsType fails with an error naming the field if an id is missing or has the wrong
 * type. unbind nulls those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.brivadex.qm.window.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    // Searches the dialog's whole decor view, so the content view must already be set, as
    // CancelOrderDialog does by binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order_dialog_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order_dialog_sure, "field 'tvSure'", TextView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_cancel_order_dialog_content, "field 'etvContent'", EditText.class);
  }

  @Override
  public void unbind() {
    CancelOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.etvContent = null;
  }
}
