/*
 * Looks up the three text views of a refund goods row and stores them in the holder's fields, then
 * sets those fields back to null on unbind. Each binding object serves one holder and can be
 * unbound only once.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

@UiThread
public class RefundGoodAdapter$GoodViewHolder_ViewBinding implements Unbinder {
  private RefundGoodAdapter.GoodViewHolder target;

  @UiThread
  public RefundGoodAdapter$GoodViewHolder_ViewBinding(RefundGoodAdapter.GoodViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the row lacks the id or
    // the view there is not a TextView.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_good_count, "field 'tvGoodCount'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_good_price, "field 'tvGoodPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundGoodAdapter.GoodViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodName = null;
    target.tvGoodCount = null;
    target.tvGoodPrice = null;
  }
}
