/*
 * Binds CreateActiActivity's view fields by resource id and routes clicks on five views to its
 * OnClick method. The constructor looks up each view in the source view, which is the window's
 * decor view by default, and casts it where a field is set. unbind nulls the fields and detaches
 * the listeners. Binding must happen before any field is used, and unbind can run only once.
 */
package com.brivadex.qm.explore.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class CreateActiActivity_ViewBinding implements Unbinder {
  private CreateActiActivity target;

  /**
   * Kept so unbind can clear their click listeners; the publish button has no field on the
   * activity.
   */
  private View viewSelectDay;

  private View viewSelectTime;

  private View viewLocation;

  private View viewSelectMenu;

  private View viewPublish;

  public CreateActiActivity_ViewBinding(CreateActiActivity target) {
    // The default source is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateActiActivity_ViewBinding(final CreateActiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_create_acti_month, "field 'tvSelectDay' and method 'OnClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_create_acti_month, "field 'tvSelectDay'", TextView.class);
    viewSelectDay = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_acti_time, "field 'tvSelectTime' and method 'OnClick'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_create_acti_time, "field 'tvSelectTime'", TextView.class);
    viewSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crate_acti_location, "field 'tvLoaction' and method 'OnClick'");
    target.tvLoaction = Utils.castView(view, R.id.tv_crate_acti_location, "field 'tvLoaction'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Input fields are bound without listeners.
    target.etvPeopleCount = Utils.findRequiredViewAsType(source, R.id.etv_create_acti_count, "field 'etvPeopleCount'", EditText.class);
    target.etvPerPrice = Utils.findRequiredViewAsType(source, R.id.etv_create_acti_per_price, "field 'etvPerPrice'", EditText.class);
    target.etvDetail = Utils.findRequiredViewAsType(source, R.id.etv_create_acti_acdetail, "field 'etvDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create_acit_select_menu, "field 'tvSelectMenu' and method 'OnClick'");
    target.tvSelectMenu = Utils.castView(view, R.id.tv_create_acit_select_menu, "field 'tvSelectMenu'", TextView.class);
    viewSelectMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Check boxes are bound without listeners here; the activity attaches its own in initView.
    target.chbMan = Utils.findRequiredViewAsType(source, R.id.chb_create_acti_man, "field 'chbMan'", CheckBox.class);
    target.chbWomen = Utils.findRequiredViewAsType(source, R.id.chb_create_acti_women, "field 'chbWomen'", CheckBox.class);
    // The publish button is looked up only to attach its click; no field is set.
    view = Utils.findRequiredView(source, R.id.btn_create_acti_publish, "method 'OnClick'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateActiActivity target = this.target;
    // target is cleared just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDay = null;
    target.tvSelectTime = null;
    target.tvLoaction = null;
    target.etvPeopleCount = null;
    target.etvPerPrice = null;
    target.etvDetail = null;
    target.tvSelectMenu = null;
    target.chbMan = null;
    target.chbWomen = null;

    // Listeners are removed so the views stop holding the activity through their click handlers.
    viewSelectDay.setOnClickListener(null);
    viewSelectDay = null;
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSelectMenu.setOnClickListener(null);
    viewSelectMenu = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
