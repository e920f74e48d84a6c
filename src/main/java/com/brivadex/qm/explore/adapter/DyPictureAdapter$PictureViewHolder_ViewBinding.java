/*
 * Connects a PictureViewHolder to its inflated item view. The constructor finds the img_item_pic
 * ImageView in the source view and stores it in the holder's imgPic, and unbind later drops both
 * that view reference and the holder itself.
 */
package com.brivadex.qm.explore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class DyPictureAdapter$PictureViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that null is how a second unbind call is detected.
   */
  private DyPictureAdapter.PictureViewHolder target;

  @UiThread
  public DyPictureAdapter$PictureViewHolder_ViewBinding(DyPictureAdapter.PictureViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_item_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DyPictureAdapter.PictureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the view field, so any later unbind call reaches the
    // exception above.
    this.target = null;

    target.imgPic = null;
  }
}
