/*
 * Callbacks for a coupon list: an item's checked state changing, and the pay-now action for a
 * coupon.
 */
package com.brivadex.qm.my.iml;

import com.brivadex.qm.my.bean.CouponCodeBean;

public interface OnVerifyCouponClickHandler {

    //item点击
    public void onItemSelected(CouponCodeBean couponCodeBean, boolean isChecked);

    //马上结账
    public void onPayClick(CouponCodeBean couponCodeBean);
}
