/*
 * Connects the views of the post header row to the fields of a DyDetailAdapter.HeaderViewHolder,
 * and later clears them. ButterKnife.bind in the holder's constructor creates this binder, so the
 * fields are filled before the holder's constructor goes on to change tvContent's line limit.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class DyDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DyDetailAdapter.HeaderViewHolder target;

  public DyDetailAdapter$HeaderViewHolder_ViewBinding(DyDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Both the grid recyclerView and the single image imgBig are bound here, and the adapter picks
    // on each bind which one is visible. A missing id or a wrong view type makes the lookup throw,
    // naming the quoted field.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_explore_dy_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_name, "field 'tvName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_atten, "field 'tvAttention'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_address, "field 'tvAddress'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_time, "field 'tvPublishTime'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_zan, "field 'tvLike'", TextView.class);
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_msgcount, "field 'tvCom'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dy_picture, "field 'recyclerView'", RecyclerView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_item_dy_big_pic, "field 'imgBig'", ImageView.class);
  }

  @Override
  public void unbind() {
    DyDetailAdapter.HeaderViewHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException; the fields are then
    // nulled so the holder no longer references the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvAttention = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvPublishTime = null;
    target.tvLike = null;
    target.tvCom = null;
    target.recyclerView = null;
    target.imgBig = null;
  }
}
