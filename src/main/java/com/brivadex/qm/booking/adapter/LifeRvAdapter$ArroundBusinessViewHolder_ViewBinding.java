/*
 * Wires a shop-section header row of LifeRvAdapter to its layout. The constructor looks up the
 * "more" text view and the surrounding relative layout in the item view. It stores both in the
 * view holder and sends clicks on either one to the holder's onClick. unbind reverses this: it
 * clears the holder's fields and detaches both listeners. It may run only once per binding.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class LifeRvAdapter$ArroundBusinessViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private LifeRvAdapter.ArroundBusinessViewHolder target;

  /**
   * Kept only so unbind can remove the listener later; the view is not read anywhere else.
   */
  private View view2131298220;

  private View view2131298789;

  public LifeRvAdapter$ArroundBusinessViewHolder_ViewBinding(
      final LifeRvAdapter.ArroundBusinessViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if the layout lacks the id, so a layout missing
    // the view fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_booking_business_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_booking_business_more, "field 'tvMore'", TextView.class);
    view2131298789 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_booking_arround_business, "field 'rlayoutBusiness' and method 'onClick'");
    target.rlayoutBusiness = Utils.castView(view, R.id.rlayout_booking_arround_business, "field 'rlayoutBusiness'", RelativeLayout.class);
    view2131298220 = view;
    // Both views forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LifeRvAdapter.ArroundBusinessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.rlayoutBusiness = null;

    // Removing the listeners drops the anonymous classes, which hold the target.
    view2131298789.setOnClickListener(null);
    view2131298789 = null;
    view2131298220.setOnClickListener(null);
    view2131298220 = null;
  }
}
