/*
 * Fills the view fields of a DyAdapter.ActivityViewHolder from its row view, and later clears
 * them. The constructor looks up each view by id inside the source row and assigns it, already
 * cast, to the matching holder field. unbind then sets every one of those fields back to null and
 * drops the holder reference. It works once per binding object; a second call throws
 * IllegalStateException.
 */
package com.brivadex.qm.explore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class DyAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private DyAdapter.ActivityViewHolder target;

  public DyAdapter$ActivityViewHolder_ViewBinding(DyAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with this id or the view is of another
    // type, and names the field in the message. The row layout must therefore contain all eleven
    // views.
    target.layoutPerson = Utils.findRequiredViewAsType(source, R.id.layout_activities_moments_joined_person, "field 'layoutPerson'", LinearLayout.class);
    target.rlayoutActiItem = Utils.findRequiredViewAsType(source, R.id.rlayout_aciti_moments_item, "field 'rlayoutActiItem'", RelativeLayout.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_acti_moments_scene_name, "field 'tvLocationName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_time, "field 'tvTime'", TextView.class);
    target.tvPerPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_per_spend, "field 'tvPerPayMoney'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_acti_moments_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_name, "field 'tvAuthorName'", TextView.class);
    target.tvActiStatus = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_action_status, "field 'tvActiStatus'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_people_count, "field 'tvPeopleCount'", TextView.class);
    target.tvActiIntro = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_content, "field 'tvActiIntro'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_acti_moments_join_action, "field 'tvJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    DyAdapter.ActivityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call stops at the check above.
    this.target = null;

    // Dropping the view references means the holder no longer keeps the row's views alive once it
    // is unbound.
    target.layoutPerson = null;
    target.rlayoutActiItem = null;
    target.tvLocationName = null;
    target.tvTime = null;
    target.tvPerPayMoney = null;
    target.imgIcon = null;
    target.tvAuthorName = null;
    target.tvActiStatus = null;
    target.tvPeopleCount = null;
    target.tvActiIntro = null;
    target.tvJoin = null;
  }
}
