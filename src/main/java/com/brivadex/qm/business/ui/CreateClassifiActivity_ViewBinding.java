/*
 * Binds CreateClassifiActivity's name and description inputs and sends debounced taps on its
 * cancel and save buttons to its onClick. Both buttons are kept here so unbind can detach their
 * listeners.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class CreateClassifiActivity_ViewBinding implements Unbinder {
  private CreateClassifiActivity target;

  private View cancelView;
  private View saveView;

  public CreateClassifiActivity_ViewBinding(CreateClassifiActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CreateClassifiActivity_ViewBinding(final CreateClassifiActivity target, View source) {
    this.target = target;

    // Throws if either input is missing or is not an EditText.
    target.etvName = Utils.findRequiredViewAsType(source, R.id.etv_create_classifi_name, "field 'etvName'", EditText.class);
    target.etvDes = Utils.findRequiredViewAsType(source, R.id.etv_create_classifi_des, "field 'etvDes'", EditText.class);
    View view;
    // The buttons have no activity field, so cancelView and saveView are their only references.
    view = Utils.findRequiredView(source, R.id.tv_create_classifi_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_classifi_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateClassifiActivity target = this.target;
    // Fails on a second call, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvName = null;
    target.etvDes = null;

    // Listeners are removed because each one holds the activity and would keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
