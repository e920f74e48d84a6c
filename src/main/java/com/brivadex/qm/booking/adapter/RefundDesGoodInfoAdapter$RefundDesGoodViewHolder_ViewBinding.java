/*
 * Connects the refund goods row holder to its views: the constructor, reached through
 * ButterKnife.bind in the holder's constructor, looks up each field by id in the row view, and
 * unbind clears them. A missing view, or a view of another type, makes the lookup fail at
 * construction. A second unbind throws because the target is already null.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RefundDesGoodInfoAdapter$RefundDesGoodViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, and that is what the repeat-call check tests.
   */
  private RefundDesGoodInfoAdapter.RefundDesGoodViewHolder target;

  public RefundDesGoodInfoAdapter$RefundDesGoodViewHolder_ViewBinding(RefundDesGoodInfoAdapter.RefundDesGoodViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.tv_refund_des_goods_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_refund_des_goods_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_refund_des_goods_con, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_des_goods_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDesGoodInfoAdapter.RefundDesGoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvCount = null;
  }
}
