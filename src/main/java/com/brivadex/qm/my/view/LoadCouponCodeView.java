/*
 * View contract whose one callback receives coupon code data as a CouponCodeStrBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.CouponCodeStrBean;

public interface LoadCouponCodeView extends MvpView {

    void loadCouponCode(CouponCodeStrBean result);
}
