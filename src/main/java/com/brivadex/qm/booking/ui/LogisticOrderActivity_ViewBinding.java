/*
 * Wires the activity's views by id and clears them again. Each constructor looks up the four views
 * under the source view, and unbind drops them.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class LogisticOrderActivity_ViewBinding implements Unbinder {
  private LogisticOrderActivity target;

  public LogisticOrderActivity_ViewBinding(LogisticOrderActivity target) {
    // With no view given, lookup starts from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticOrderActivity_ViewBinding(LogisticOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_logistic_info_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_logistic_info_no, "field 'tvNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_logistic_info_status, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_logistic_info, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticOrderActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNo = null;
    target.tvStatus = null;
    target.recyclerView = null;
  }
}
