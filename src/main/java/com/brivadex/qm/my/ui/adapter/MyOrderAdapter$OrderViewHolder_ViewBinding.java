/*
 * Fills the twelve view fields of an order-row holder from the inflated row, looking each up by
 * id. It nulls all twelve on unbind so the holder stops referencing the views. The constructor
 * does all lookups eagerly, so a layout missing any id fails when the holder is created, before
 * any data is bound. unbind clears its own target first, so it can succeed only once per binding.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MyOrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks this binding as already released.
   */
  private MyOrderAdapter.OrderViewHolder target;

  public MyOrderAdapter$OrderViewHolder_ViewBinding(MyOrderAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or refers to a view of another class; the
    // quoted field name is used in that error message.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_myorder_item, "field 'layoutMain'", LinearLayout.class);
    target.rlayoutContent = Utils.findRequiredViewAsType(source, R.id.rlayout_my_order_item, "field 'rlayoutContent'", RelativeLayout.class);
    target.rlayoutView = Utils.findRequiredViewAsType(source, R.id.rlayout_myorder_scene_view, "field 'rlayoutView'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_myorder_scene_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_myorder_scene_status, "field 'tvStatus'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_myorder_scene_icon, "field 'imgIcon'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_myorder_scene_name, "field 'tvMerchantName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_myorder_scene_time, "field 'tvTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_myorder_scene_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_myorder_scene_price, "field 'tvPrice'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_myorder_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.tvConfirmRec = Utils.findRequiredViewAsType(source, R.id.tv_myorder_sure_receiver, "field 'tvConfirmRec'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call fails at the null check above instead of
    // touching the holder again.
    this.target = null;

    target.layoutMain = null;
    target.rlayoutContent = null;
    target.rlayoutView = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.imgIcon = null;
    target.tvMerchantName = null;
    target.tvTime = null;
    target.tvOrderNo = null;
    target.tvPrice = null;
    target.tvWaitPay = null;
    target.tvConfirmRec = null;
  }
}
