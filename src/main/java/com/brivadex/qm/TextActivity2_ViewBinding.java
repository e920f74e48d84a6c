/*
 * Fills TextActivity2's EditText and Button fields from a view tree by id, and unbind clears both
 * fields again.
 */
package com.brivadex.qm;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TextActivity2_ViewBinding implements Unbinder {
  private TextActivity2 target;

  public TextActivity2_ViewBinding(TextActivity2 target) {
    // With no view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TextActivity2_ViewBinding(TextActivity2 target, View source) {
    this.target = target;

    // A missing view or a wrong type makes the lookup throw, and the message names the field.
    target.etvCon = Utils.findRequiredViewAsType(source, R.id.tv_edit_url, "field 'etvCon'", EditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    TextActivity2 target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvCon = null;
    target.btn = null;
  }
}
