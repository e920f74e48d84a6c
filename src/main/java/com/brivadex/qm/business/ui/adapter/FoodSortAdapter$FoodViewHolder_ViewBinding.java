/*
 * Connects each field of a FoodSortAdapter.FoodViewHolder to the child view with the matching id
 * in a row, and disconnects them again. The constructor does every lookup at once. unbind first
 * clears the stored holder and then nulls each field, so the holder can be unbound only once.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class FoodSortAdapter$FoodViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private FoodSortAdapter.FoodViewHolder target;

  @UiThread
  public FoodSortAdapter$FoodViewHolder_ViewBinding(FoodSortAdapter.FoodViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or its view is not of
    // the requested class. The row layout must therefore contain all seven ids with these view
    // types.
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_busi_food_sort, "field 'rlayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mana_pro_detail_name, "field 'tvName'", TextView.class);
    target.chbSelect = Utils.findRequiredViewAsType(source, R.id.chb_busi_food_sort, "field 'chbSelect'", CheckBox.class);
    target.imgIocn = Utils.findRequiredViewAsType(source, R.id.img_mana_pro_icon, "field 'imgIocn'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_mana_pro_price, "field 'tvPrice'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_mana_pro_evaluate, "field 'tvSale'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_busi_food_sort_totop, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSortAdapter.FoodViewHolder target = this.target;
    // A second call finds null here and throws instead of touching the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout = null;
    target.tvName = null;
    target.chbSelect = null;
    target.imgIocn = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.tvTop = null;
  }
}
