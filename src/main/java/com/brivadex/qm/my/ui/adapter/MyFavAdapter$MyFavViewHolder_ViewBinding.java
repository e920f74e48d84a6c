/*
 * Looks up each of the holder's eight row views in the inflated item view by resource id and
 * stores it in the matching holder field, then clears those fields again on unbind. All lookups
 * run in the constructor, so a missing or wrongly typed view fails as soon as the holder is built,
 * with the field name in the error. Each binding can be unbound once; a second call finds the
 * target already cleared and throws.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class MyFavAdapter$MyFavViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; null afterwards marks the binding as cleared.
   */
  private MyFavAdapter.MyFavViewHolder target;

  /**
   * Reached from MyFavViewHolder's constructor through ButterKnife.bind, once per created holder.
   */
  @UiThread
  public MyFavAdapter$MyFavViewHolder_ViewBinding(MyFavAdapter.MyFavViewHolder target,
      View source) {
    this.target = target;

    target.rlayoutMain = Utils.findRequiredViewAsType(source, R.id.rlayout_my_fav_item_main, "field 'rlayoutMain'", RelativeLayout.class);
    target.chbFav = Utils.findRequiredViewAsType(source, R.id.chb_my_fav, "field 'chbFav'", CheckBox.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_my_fav_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_fav_name, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_my_fav_distance, "field 'tvDistance'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_item_my_fav, "field 'ratingBar'", RatingBar.class);
    target.tvAvaPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_fav_price, "field 'tvAvaPrice'", TextView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_my_fav_pro, "field 'tvPro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavAdapter.MyFavViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views so that a repeated unbind hits the check above
    // rather than running again.
    this.target = null;

    // Dropping the view references lets the item views be released even if the holder object is
    // still referenced.
    target.rlayoutMain = null;
    target.chbFav = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvDistance = null;
    target.ratingBar = null;
    target.tvAvaPrice = null;
    target.tvPro = null;
  }
}
