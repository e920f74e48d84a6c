/*
 * Binds the title, subtitle and selection-mark views of a LocationSendAdapter row and clears them
 * again. The constructor resolves the three views by id and class from the row. unbind sets them
 * back to null and works only once per binding.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class LocationSendAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private LocationSendAdapter.LocationViewHolder target;

  public LocationSendAdapter$LocationViewHolder_ViewBinding(
      LocationSendAdapter.LocationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // so the row layout must contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_send_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_send_sub_title, "field 'tvSubTitle'", TextView.class);
    target.imgTab = Utils.findRequiredViewAsType(source, R.id.img_location_send_tab, "field 'imgTab'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationSendAdapter.LocationViewHolder target = this.target;
    // Throws on a second unbind, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.imgTab = null;
  }
}
