/*
 * View contract whose single callback receives the ResultBean of the doCoupon call.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface DoCouponMerchantView extends MvpView {

    void doCouponResult(ResultBean result);
}
