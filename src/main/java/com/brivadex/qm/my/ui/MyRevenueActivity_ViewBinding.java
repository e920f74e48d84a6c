/*
 * Binds the revenue screen's list and title bar views to the activity's fields and clears them
 * again on unbind.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MyRevenueActivity_ViewBinding implements Unbinder {
  private MyRevenueActivity target;

  public MyRevenueActivity_ViewBinding(MyRevenueActivity target) {
    // With no view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyRevenueActivity_ViewBinding(MyRevenueActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_my_revenue, "field 'recyclerView'", RecyclerView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_my_revenue_title, "field 'layoutTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyRevenueActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.recyclerView = null;
    target.layoutTitle = null;
  }
}
