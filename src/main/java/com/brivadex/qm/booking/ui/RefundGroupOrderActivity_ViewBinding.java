/*
 * Connects RefundGroupOrderActivity to its layout: it finds the list view for its field and sends
 * clicks on the submit button to the activity's onClick through a debouncing listener. unbind
 * clears the field and the listener, and it throws if called a second time.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RefundGroupOrderActivity_ViewBinding implements Unbinder {
  private RefundGroupOrderActivity target;

  /**
   * The submit button has no activity field, so this is its only reference and lets unbind remove
   * its listener.
   */
  private View viewSubmit;

  public RefundGroupOrderActivity_ViewBinding(RefundGroupOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundGroupOrderActivity_ViewBinding(final RefundGroupOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_group_order, "field 'recyclerView'", RecyclerView.class);
    // Failing this lookup throws an error that names the onClick method.
    View view = Utils.findRequiredView(source, R.id.tv_refund_group_order_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundGroupOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
