/*
 * Binds the status icon, description, time and tvBg views of a LogisticDesAdapter row, and nulls
 * them again on unbind. The constructor resolves each of the four views by id and class from the
 * row. A binding can be unbound only once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class LogisticDesAdapter$LogisticViewHolder_ViewBinding implements Unbinder {
  private LogisticDesAdapter.LogisticViewHolder target;

  public LogisticDesAdapter$LogisticViewHolder_ViewBinding(
      LogisticDesAdapter.LogisticViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is not in the row layout or the view is not the requested
    // class. tvBg is typed as a TextView, so its view must be one.
    target.imgTab = Utils.findRequiredViewAsType(source, R.id.img_item_logistic_tag, "field 'imgTab'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_item_logistic_des, "field 'tvDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_logistic_time, "field 'tvTime'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_item_logistic_bg, "field 'tvBg'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticDesAdapter.LogisticViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws rather than clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTab = null;
    target.tvDes = null;
    target.tvTime = null;
    target.tvBg = null;
  }
}
