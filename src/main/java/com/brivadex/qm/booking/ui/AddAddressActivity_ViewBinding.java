/*
 * Connects AddAddressActivity's fields and click handler to views in its layout, and undoes this
 * in unbind. The constructor looks up each required view by id, stores it in the target's field
 * and registers debounced click listeners that all forward to the one onClick method. The three
 * clickable views are also kept here so that unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view2131296779;

  private View view2131298730;

  private View view2131296417;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etvDetailAddress = Utils.findRequiredViewAsType(source, R.id.etv_add_address_detail, "field 'etvDetailAddress'", EditText.class);
    target.etvContactName = Utils.findRequiredViewAsType(source, R.id.etv_add_address_name, "field 'etvContactName'", EditText.class);
    target.etvPhone = Utils.findRequiredViewAsType(source, R.id.etv_add_address_phone, "field 'etvPhone'", EditText.class);
    // The address info view is both the tvSelectAddress field and a click source, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.etv_add_address_info, "field 'tvSelectAddress' and method 'onClick'");
    target.tvSelectAddress = Utils.castView(view, R.id.etv_add_address_info, "field 'tvSelectAddress'", TextView.class);
    view2131296779 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so quick taps do not call onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiog_add_address_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_select_location, "method 'onClick'");
    view2131298730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address_save, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvDetailAddress = null;
    target.etvContactName = null;
    target.etvPhone = null;
    target.tvSelectAddress = null;
    target.radioGroup = null;

    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131298730.setOnClickListener(null);
    view2131298730 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
