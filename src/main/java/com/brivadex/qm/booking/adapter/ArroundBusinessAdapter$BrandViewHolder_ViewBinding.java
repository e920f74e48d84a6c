/*
 * Binds a BrandViewHolder to its item view. The constructor looks up the two brand LinearLayouts
 * by id and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ArroundBusinessAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  private ArroundBusinessAdapter.BrandViewHolder target;

  public ArroundBusinessAdapter$BrandViewHolder_ViewBinding(ArroundBusinessAdapter.BrandViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout, and
    // the quoted field name appears in that error.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_business_brand_1, "field 'layoutTop'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_business_brand_2, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArroundBusinessAdapter.BrandViewHolder target = this.target;
    // Because the first unbind nulls target, a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;
    target.layoutBottom = null;
  }
}
