/*
 * Attaches an AroundViewHolder's six fields to the views of a nearby-person row by id, and nulls
 * them on unbind. Each lookup throws, naming the field, when its view is missing or of another
 * type. unbind works once; a second call finds target null and throws IllegalStateException. No
 * click listener is set here, because the adapter attaches one to the row root on every bind.
 */
package com.brivadex.qm.explore.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class AroundPerAdapter$AroundViewHolder_ViewBinding implements Unbinder {
  private AroundPerAdapter.AroundViewHolder target;

  @UiThread
  public AroundPerAdapter$AroundViewHolder_ViewBinding(AroundPerAdapter.AroundViewHolder target,
      View source) {
    this.target = target;

    // rlayoutMain is the view that AroundPerAdapter gives a click listener on each bind.
    target.rlayoutMain = Utils.findRequiredViewAsType(source, R.id.rlayout_arround_main_item, "field 'rlayoutMain'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_around_per_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_arount_per_name, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_arount_per_distance, "field 'tvDistance'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_arount_per_grade, "field 'tvGrade'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_arount_per_sport_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeated unbind fails at the null check.
    AroundPerAdapter.AroundViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutMain = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvDistance = null;
    target.tvGrade = null;
    target.tvTime = null;
  }
}
