/*
 * Attaches an ActivitiesViewHolder's fields to the views of one activity row, and later detaches
 * them. The constructor looks up each view by id in source and casts it to the field's type. It
 * also sends debounced clicks on the row root to the holder's onClick. unbind nulls the target
 * reference, every field and the click listener. It can run once per binding, after the
 * constructor; a second call throws IllegalStateException.
 */
package com.brivadex.qm.explore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class AcitvitiesMomentsAdapter$ActivitiesViewHolder_ViewBinding implements Unbinder {
  private AcitvitiesMomentsAdapter.ActivitiesViewHolder target;

  /**
   * The row root is kept here so unbind can still remove its click listener after the holder's
   * fields are nulled.
   */
  private View rlayoutActiItemClickView;

  @UiThread
  public AcitvitiesMomentsAdapter$ActivitiesViewHolder_ViewBinding(
      final AcitvitiesMomentsAdapter.ActivitiesViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted text names the field in that error.
    target.layoutPerson = Utils.findRequiredViewAsType(source, R.id.layout_activities_moments_joined_person, "field 'layoutPerson'", LinearLayout.class);
    // The root is fetched as a plain View first because it serves as both a field and a click
    // source; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlayout_aciti_moments_item, "field 'rlayoutActiItem' and method 'onClick'");
    target.rlayoutActiItem = Utils.castView(view, R.id.rlayout_aciti_moments_item, "field 'rlayoutActiItem'", RelativeLayout.class);
    rlayoutActiItemClickView = view;
    // The debouncing listener drops rapid repeat clicks, then calls the holder's onClick, which
    // finds the bean through the row's position tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_acti_moments_scene_name, "field 'tvLocationName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_time, "field 'tvTime'", TextView.class);
    target.tvPerPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_per_spend, "field 'tvPerPayMoney'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_acti_moments_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_name, "field 'tvAuthorName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_acti_moment_sex, "field 'imgSex'", ImageView.class);
    target.tvActiStatus = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_action_status, "field 'tvActiStatus'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_people_count, "field 'tvPeopleCount'", TextView.class);
    target.tvActiIntro = Utils.findRequiredViewAsType(source, R.id.tv_acti_moment_content, "field 'tvActiIntro'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_acti_moments_join_action, "field 'tvJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets this.target be cleared before the fields, so any later call
    // stops at the null check.
    AcitvitiesMomentsAdapter.ActivitiesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPerson = null;
    target.rlayoutActiItem = null;
    target.tvLocationName = null;
    target.tvTime = null;
    target.tvPerPayMoney = null;
    target.imgIcon = null;
    target.tvAuthorName = null;
    target.imgSex = null;
    target.tvActiStatus = null;
    target.tvPeopleCount = null;
    target.tvActiIntro = null;
    target.tvJoin = null;

    // Removing the listener drops the anonymous class's hold on the holder, so a detached row no
    // longer forwards clicks.
    rlayoutActiItemClickView.setOnClickListener(null);
    rlayoutActiItemClickView = null;
  }
}
