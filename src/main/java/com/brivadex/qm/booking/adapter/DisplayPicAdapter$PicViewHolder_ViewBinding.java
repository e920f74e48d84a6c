/*
 * Holds one PicViewHolder, fills its image view from the row view when constructed and nulls it in
 * unbind. Dropping the target first makes a repeated unbind throw.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class DisplayPicAdapter$PicViewHolder_ViewBinding implements Unbinder {
  private DisplayPicAdapter.PicViewHolder target;

  @UiThread
  public DisplayPicAdapter$PicViewHolder_ViewBinding(DisplayPicAdapter.PicViewHolder target,
      View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_display_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayPicAdapter.PicViewHolder target = this.target;
    // Reached when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
  }
}
