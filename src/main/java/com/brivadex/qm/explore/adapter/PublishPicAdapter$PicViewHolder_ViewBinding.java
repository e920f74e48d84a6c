/*
 * Connects a PicViewHolder to its item view. The constructor finds the picture ImageView and the
 * add-button ImageView by id and stores them in imgPic and imgAdd, and unbind clears both along
 * with its own holder reference, so a repeated unbind throws.
 */
package com.brivadex.qm.explore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PublishPicAdapter$PicViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and a second unbind that sees the null throws.
   */
  private PublishPicAdapter.PicViewHolder target;

  @UiThread
  public PublishPicAdapter$PicViewHolder_ViewBinding(PublishPicAdapter.PicViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_public_dy_pic, "field 'imgPic'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_public_dy_add, "field 'imgAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPicAdapter.PicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.imgAdd = null;
  }
}
