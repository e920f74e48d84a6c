/*
 * Connects a BusinessQualifiActivity to its views: radioGroup, layoutQiye and layoutPerson are
 * stored into the activity's fields, and four rows get click listeners that forward to its
 * onClick(View). The two-argument constructor looks everything up under a given root, and the
 * one-argument one uses the window's decor view. Each clickable row is kept in a private field so
 * unbind can remove its listener. unbind clears fields and listeners once, and a second call
 * throws IllegalStateException.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BusinessQualifiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null value marks the bindings as cleared.
   */
  private BusinessQualifiActivity target;

  private View view7f0804dd;

  private View view7f0804e1;

  private View view7f0804e0;

  private View view7f0804de;

  public BusinessQualifiActivity_ViewBinding(BusinessQualifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessQualifiActivity_ViewBinding(final BusinessQualifiActivity target, View source) {
    this.target = target;

    View view;
    // These three are field-only, so lookup and cast happen in one call; a missing id or a view of
    // the wrong type makes the call throw.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiog_business_qualifi, "field 'radioGroup'", RadioGroup.class);
    target.layoutQiye = Utils.findRequiredViewAsType(source, R.id.layout_business_qualifi_qiye, "field 'layoutQiye'", LinearLayout.class);
    target.layoutPerson = Utils.findRequiredViewAsType(source, R.id.layout_business_qualifi_person, "field 'layoutPerson'", LinearLayout.class);
    // The rows have no field on the activity; the view is stored only so unbind can reach it
    // later.
    view = Utils.findRequiredView(source, R.id.rlayout_business_qualifi_yyzz, "method 'onClick'");
    view7f0804dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_business_qualifi_xkz, "method 'onClick'");
    view7f0804e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_business_qualifi_scgrzj, "method 'onClick'");
    view7f0804e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_business_qualifi_spaqlhfj, "method 'onClick'");
    view7f0804de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessQualifiActivity target = this.target;
    // Clearing this.target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.layoutQiye = null;
    target.layoutPerson = null;

    view7f0804dd.setOnClickListener(null);
    view7f0804dd = null;
    view7f0804e1.setOnClickListener(null);
    view7f0804e1 = null;
    view7f0804e0.setOnClickListener(null);
    view7f0804e0 = null;
    view7f0804de.setOnClickListener(null);
    view7f0804de = null;
  }
}
