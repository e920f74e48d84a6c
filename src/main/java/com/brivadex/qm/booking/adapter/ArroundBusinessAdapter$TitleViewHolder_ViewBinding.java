/*
 * Finds the centering horizontal scroll view by id and assigns it to the TitleViewHolder's
 * hScrollView field. unbind nulls that field and may be called only once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.CenterShowHorizontalScrollView;

public class ArroundBusinessAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ArroundBusinessAdapter.TitleViewHolder target;

  public ArroundBusinessAdapter$TitleViewHolder_ViewBinding(ArroundBusinessAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a CenterShowHorizontalScrollView.
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView_item_business_brand_list, "field 'hScrollView'", CenterShowHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    ArroundBusinessAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hScrollView = null;
  }
}
