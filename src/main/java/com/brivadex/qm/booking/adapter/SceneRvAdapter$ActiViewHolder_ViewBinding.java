/*
 * Connects an ActiViewHolder to the twelve views of a dynamics row and releases them again. The
 * constructor finds each view by its resource id under the given root view and stores it in the
 * holder's matching field. unbind later sets every one of those fields to null. The binding keeps
 * only a reference to the holder, so unbind must come after the constructor and can succeed only
 * once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class SceneRvAdapter$ActiViewHolder_ViewBinding implements Unbinder {
  private SceneRvAdapter.ActiViewHolder target;

  public SceneRvAdapter$ActiViewHolder_ViewBinding(SceneRvAdapter.ActiViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under source, or the view is not of the given
    // class, ButterKnife throws and puts the quoted field description in the message, so the
    // layout and the holder must stay in step.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_explore_dy_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_name, "field 'tvName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_atten, "field 'tvAttention'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_address, "field 'tvAddress'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_time, "field 'tvPublishTime'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_zan, "field 'tvLike'", TextView.class);
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_msgcount, "field 'tvCom'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_dy_delete, "field 'tvDelete'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main_dy, "field 'layoutMain'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dy_picture, "field 'recyclerView'", RecyclerView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_item_dy_big_pic, "field 'imgBig'", ImageView.class);
  }

  @Override
  public void unbind() {
    SceneRvAdapter.ActiViewHolder target = this.target;
    // The holder reference is cleared before its fields, so a second unbind finds null here and
    // throws instead of clearing twice.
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
    target.tvDelete = null;
    target.layoutMain = null;
    target.recyclerView = null;
    target.imgBig = null;
  }
}
