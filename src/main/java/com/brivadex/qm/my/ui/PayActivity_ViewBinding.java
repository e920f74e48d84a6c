/*
 * Connects PayActivity's layout to its fields and click handler. The constructor looks up the grid
 * and balance views and attaches debouncing listeners to the balance layout and the collection
 * link, both calling target.onClick. The one-argument form searches from the activity window's
 * decor view. unbind clears the view fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept so unbind can remove the listeners installed here.
   */
  private View layoutMyBalanceView;
  private View tvMyCollectionAndPaymentView;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view is not of the given type, naming the field in the
    // error.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gradview_pay, "field 'gridLayout'", GridView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance_count, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_balance, "method 'onClick'");
    layoutMyBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection_and_payment, "method 'onClick'");
    tvMyCollectionAndPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridLayout = null;
    target.tvBalance = null;

    layoutMyBalanceView.setOnClickListener(null);
    layoutMyBalanceView = null;
    tvMyCollectionAndPaymentView.setOnClickListener(null);
    tvMyCollectionAndPaymentView = null;
  }
}
