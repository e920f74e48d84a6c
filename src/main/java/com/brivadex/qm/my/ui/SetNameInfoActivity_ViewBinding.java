/*
 * Binds eight view fields of SetNameInfoActivity and sends clicks on the nickname clear icon to
 * its onClick. The constructor looks up each id under the source view and throws if a view is
 * missing or has the wrong type. It keeps the clear icon in a field so unbind can detach its
 * listener. unbind may run once: it drops the target first, then nulls every bound field and the
 * kept view.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SetNameInfoActivity_ViewBinding implements Unbinder {
  private SetNameInfoActivity target;

  /**
   * Held only so unbind can remove the click listener set on the clear icon.
   */
  private View view2131297201;

  public SetNameInfoActivity_ViewBinding(SetNameInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNameInfoActivity_ViewBinding(final SetNameInfoActivity target, View source) {
    this.target = target;

    View view;
    target.layoutSignature = Utils.findRequiredViewAsType(source, R.id.layout_set_info_signature, "field 'layoutSignature'", LinearLayout.class);
    target.etvSignature = Utils.findRequiredViewAsType(source, R.id.etv_set_info_signature, "field 'etvSignature'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_set_info_signature_count, "field 'tvCount'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiog_set_info_sex, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonMan = Utils.findRequiredViewAsType(source, R.id.radio_set_info_sex_man, "field 'radioButtonMan'", RadioButton.class);
    target.radioButtonWomen = Utils.findRequiredViewAsType(source, R.id.radio_set_info_sex_wom, "field 'radioButtonWomen'", RadioButton.class);
    target.layoutNickName = Utils.findRequiredViewAsType(source, R.id.layout_set_info_nickname, "field 'layoutNickName'", LinearLayout.class);
    target.etvNickName = Utils.findRequiredViewAsType(source, R.id.etv_set_info_nickname, "field 'etvNickName'", EditText.class);
    // The description text names the bound method for the error raised when the icon is missing.
    view = Utils.findRequiredView(source, R.id.img_set_info_nickname_clear, "method 'onClick'");
    view2131297201 = view;
    // The debouncing listener drops rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, and the activity's onClick only empties the
        // nickname field.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetNameInfoActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSignature = null;
    target.etvSignature = null;
    target.tvCount = null;
    target.radioGroup = null;
    target.radioButtonMan = null;
    target.radioButtonWomen = null;
    target.layoutNickName = null;
    target.etvNickName = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
