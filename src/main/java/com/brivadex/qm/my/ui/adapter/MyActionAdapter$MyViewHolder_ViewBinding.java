/*
 * Looks up each view of an activity row and stores it in the matching field of the holder passed
 * in, then clears those fields again on unbind. The constructor resolves every view from the given
 * root by resource id through ButterKnife's Utils. unbind may run only once; after that the holder
 * no longer refers to any of these views.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MyActionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyActionAdapter.MyViewHolder target;

  public MyActionAdapter$MyViewHolder_ViewBinding(MyActionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is used only in the error raised when the id is not found in the
    // inflated row layout.
    target.rlayoutAction = Utils.findRequiredViewAsType(source, R.id.rlayout_my_action_action, "field 'rlayoutAction'", RelativeLayout.class);
    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.tv_my_acti_actiname, "field 'tvShortName'", TextView.class);
    target.imgActiIcon = Utils.findRequiredViewAsType(source, R.id.img_my_myaction_icon, "field 'imgActiIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_my_myaction_time, "field 'tvTime'", TextView.class);
    target.tvLocaiton = Utils.findRequiredViewAsType(source, R.id.tv_my_myaction_location, "field 'tvLocaiton'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_my_myaction_price, "field 'tvSum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_my_acti_status, "field 'tvStatus'", TextView.class);
    target.tvContactLeader = Utils.findRequiredViewAsType(source, R.id.tv_myaction_contact_leader, "field 'tvContactLeader'", TextView.class);
    target.tvArround = Utils.findRequiredViewAsType(source, R.id.tv_myaction_around, "field 'tvArround'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_myaction_payment, "field 'tvPayment'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_myaction_share, "field 'tvShare'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be nulled before the views are cleared, so a second
    // unbind hits the null check and throws instead of clearing twice.
    MyActionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutAction = null;
    target.tvShortName = null;
    target.imgActiIcon = null;
    target.tvTime = null;
    target.tvLocaiton = null;
    target.tvSum = null;
    target.tvStatus = null;
    target.tvContactLeader = null;
    target.tvArround = null;
    target.tvPayment = null;
    target.tvShare = null;
  }
}
