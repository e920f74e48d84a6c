/*
 * Connects the views of one comment row to the fields of a DyDetailAdapter.CommentViewHolder, and
 * later clears them. ButterKnife.bind in the holder's constructor creates this binder, which finds
 * each view by id in the inflated row and casts it to the type of its field.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class DyDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private DyDetailAdapter.CommentViewHolder target;

  public DyDetailAdapter$CommentViewHolder_ViewBinding(
      DyDetailAdapter.CommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view has another type.
    target.rlayoutMain = Utils.findRequiredViewAsType(source, R.id.rlayout_mian_dy_detail, "field 'rlayoutMain'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_dydetail_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dydetail_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dydetail_content, "field 'tvContent'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_dydetail_comments, "field 'layoutReply'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_dydetail_time, "field 'tvTime'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_dy_detail_comment_zan, "field 'tvLike'", TextView.class);
  }

  @Override
  public void unbind() {
    DyDetailAdapter.CommentViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice; nulling the
    // fields drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutMain = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.layoutReply = null;
    target.tvTime = null;
    target.tvLike = null;
  }
}
