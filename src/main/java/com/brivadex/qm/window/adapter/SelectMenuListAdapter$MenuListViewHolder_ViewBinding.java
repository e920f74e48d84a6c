/*
 * Finds a menu row's name text and selection image in the inflated row and stores them on the
 * holder. unbind nulls them and throws if it is called a second time.
 */
package com.brivadex.qm.window.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectMenuListAdapter$MenuListViewHolder_ViewBinding implements Unbinder {
  private SelectMenuListAdapter.MenuListViewHolder target;

  public SelectMenuListAdapter$MenuListViewHolder_ViewBinding(
      SelectMenuListAdapter.MenuListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_wind_acti_menu_name, "field 'tvPro'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.chb_wind_acti_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectMenuListAdapter.MenuListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPro = null;
    target.imgSelect = null;
  }
}
