/*
 * Finds a sign-up menu row's name text and check box in the inflated row and stores them on the
 * holder. unbind clears them and may run only once.
 */
package com.brivadex.qm.window.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SignUpMenuAdapter$TypeMenuViewHolder_ViewBinding implements Unbinder {
  private SignUpMenuAdapter.TypeMenuViewHolder target;

  public SignUpMenuAdapter$TypeMenuViewHolder_ViewBinding(
      SignUpMenuAdapter.TypeMenuViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an error naming the field. rlayout
    // is not looked up here; the holder sets it from the row root.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_wind_signup_select_name, "field 'tvName'", TextView.class);
    target.chbType = Utils.findRequiredViewAsType(source, R.id.chb_wind_signup_select, "field 'chbType'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SignUpMenuAdapter.TypeMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.chbType = null;
  }
}
