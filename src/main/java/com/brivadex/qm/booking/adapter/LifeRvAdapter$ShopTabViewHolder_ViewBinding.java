/*
 * Attaches the "more" click handler of LifeRvAdapter's shop-tab row. No fields are assigned,
 * because the holder declares none. The view is kept only so unbind can remove its listener. A
 * second unbind throws because target is already null.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class LifeRvAdapter$ShopTabViewHolder_ViewBinding implements Unbinder {
  private LifeRvAdapter.ShopTabViewHolder target;

  private View view2131298792;

  public LifeRvAdapter$ShopTabViewHolder_ViewBinding(final LifeRvAdapter.ShopTabViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names only the method, because no holder field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_booking_shop_more, "method 'onClick'");
    view2131298792 = view;
    // Debounced, so taps in quick succession reach the holder's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the listener is removed; the listener still holds its own final copy of the
    // target.
    target = null;

    view2131298792.setOnClickListener(null);
    view2131298792 = null;
  }
}
