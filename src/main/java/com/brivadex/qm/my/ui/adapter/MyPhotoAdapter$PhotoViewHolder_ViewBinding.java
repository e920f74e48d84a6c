/*
 * Binds the post row's date labels, nested picture grid and single large image for
 * MyPhotoAdapter.PhotoViewHolder by resource ID. unbind sets those fields back to null.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MyPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private MyPhotoAdapter.PhotoViewHolder target;

  public MyPhotoAdapter$PhotoViewHolder_ViewBinding(MyPhotoAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_my_photo_year, "field 'tvYear'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_my_photo_day, "field 'tvDay'", TextView.class);
    // Each lookup throws, naming the quoted field, if the ID is missing or the view is not of the
    // requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dy_photo, "field 'recyclerView'", RecyclerView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_item_dy_big_photo, "field 'imgBig'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyPhotoAdapter.PhotoViewHolder target = this.target;
    // unbind works once only; the first call clears target, so a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvDay = null;
    target.recyclerView = null;
    target.imgBig = null;
  }
}
