/*
 * Connects AddNesAddressActivity to its layout. Each required view is found by id in the source
 * view and assigned to the matching activity field. The region label, save button and location
 * entry get debounced click listeners that all forward to target.onClick. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class AddNesAddressActivity_ViewBinding implements Unbinder {
  private AddNesAddressActivity target;

  private View tvSelectAddressView;
  private View tvSaveView;
  private View selectLocationView;

  public AddNesAddressActivity_ViewBinding(AddNesAddressActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public AddNesAddressActivity_ViewBinding(final AddNesAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.etvDetailAddress = Utils.findRequiredViewAsType(source, R.id.etv_add_address_detail, "field 'etvDetailAddress'", EditText.class);
    target.etvContactName = Utils.findRequiredViewAsType(source, R.id.etv_add_address_name, "field 'etvContactName'", EditText.class);
    target.etvPhone = Utils.findRequiredViewAsType(source, R.id.etv_add_address_phone, "field 'etvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_info, "field 'tvSelectAddress' and method 'onClick'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_add_address_info, "field 'tvSelectAddress'", TextView.class);
    tvSelectAddressView = view;
    // The debounced listener collapses rapid repeat taps into a single onClick, so one tap on save
    // starts one geocode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_add_new_address_default, "field 'aSwitch'", Switch.class);
    target.radiogSex = Utils.findRequiredViewAsType(source, R.id.radiog_newaddress_sex, "field 'radiogSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.btn_add_address_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field holds this view; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_add_address_select_location, "method 'onClick'");
    selectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNesAddressActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvDetailAddress = null;
    target.etvContactName = null;
    target.etvPhone = null;
    target.tvSelectAddress = null;
    target.aSwitch = null;
    target.radiogSex = null;
    target.tvSave = null;

    // Removing the listeners drops their reference to the activity.
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    selectLocationView.setOnClickListener(null);
    selectLocationView = null;
  }
}
