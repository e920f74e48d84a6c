/*
 * Wires the views of one post row into a PersonAdapter.DyViewHolder and releases them again. The
 * constructor looks up each view by id inside the row's root view and stores it in the matching
 * holder field, and unbind clears the same fields. ButterKnife.bind in the holder's constructor
 * creates this class, so every field is set before the holder's own code runs. unbind may run only
 * once per instance.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class PersonAdapter$DyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until the first unbind, and that null is
   * how a repeated unbind is detected.
   */
  private PersonAdapter.DyViewHolder target;

  @UiThread
  public PersonAdapter$DyViewHolder_ViewBinding(PersonAdapter.DyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: it throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_explore_dy_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_name, "field 'tvName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_atten, "field 'tvAttention'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_address, "field 'tvAddress'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_time, "field 'tvPublishTime'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_zan, "field 'tvLike'", TextView.class);
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_explore_dy_msgcount, "field 'tvCom'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_dy_delete, "field 'tvDelete'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dy_picture, "field 'recyclerView'", RecyclerView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_item_dy_big_pic, "field 'imgBig'", ImageView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main_dy, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAdapter.DyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any later unbind call fails at the check above
    // instead of touching a holder whose views are already gone.
    this.target = null;

    // All twelve view references set in the constructor are dropped, so the holder no longer keeps
    // its layout's views alive.
    target.imgIcon = null;
    target.tvName = null;
    target.tvAttention = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvPublishTime = null;
    target.tvLike = null;
    target.tvCom = null;
    target.tvDelete = null;
    target.recyclerView = null;
    target.imgBig = null;
    target.layoutMain = null;
  }
}
