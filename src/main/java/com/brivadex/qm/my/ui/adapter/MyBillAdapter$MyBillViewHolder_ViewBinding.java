/*
 * Resolves a bill row's icon, name, day and price views from the root view into the holder's
 * fields, and nulls them on unbind. The lookup throws when an id is absent from the row layout,
 * and a second unbind throws as well.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class MyBillAdapter$MyBillViewHolder_ViewBinding implements Unbinder {
  private MyBillAdapter.MyBillViewHolder target;

  public MyBillAdapter$MyBillViewHolder_ViewBinding(MyBillAdapter.MyBillViewHolder target,
      View source) {
    this.target = target;

    // The icon is looked up as RoundedImageView, matching the declared field type on
    // MyBillAdapter.MyBillViewHolder.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_my_bill_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_bill_name, "field 'tvName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_my_bill_day, "field 'tvDay'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_bill_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field first makes a repeated unbind fail at the null
    // check rather than clear the fields twice.
    MyBillAdapter.MyBillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvDay = null;
    target.tvPrice = null;
  }
}
