/*
 * Sets ShopInfoFragment's two view fields from views found by id under the source view and clears
 * them on unbind. A second unbind throws because the target is already cleared.
 */
package com.brivadex.qm.booking.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.widget.ListContainer;

public class ShopInfoFragment_ViewBinding implements Unbinder {
  private ShopInfoFragment target;

  public ShopInfoFragment_ViewBinding(ShopInfoFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not of the given type.
    target.rootview = Utils.findRequiredViewAsType(source, R.id.framelayout_shop_info, "field 'rootview'", FrameLayout.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.listcontainer, "field 'listContainer'", ListContainer.class);
  }

  @Override
  public void unbind() {
    ShopInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootview = null;
    target.listContainer = null;
  }
}
