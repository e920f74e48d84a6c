/*
 * Pairs a coupon lookup with a coupon action: loadCouponCode forwards the code string to a
 * LoadCouponCodeModel, and doCoupon forwards an IdsBean to a DoCouponMerchantModel, each model
 * built from its own view in the constructor. The presenter neither stores results nor enforces an
 * order between the two calls.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.my.model.DoCouponMerchantModel;
import com.brivadex.qm.my.model.LoadCouponCodeModel;
import com.brivadex.qm.my.view.DoCouponMerchantView;
import com.brivadex.qm.my.view.LoadCouponCodeView;

public class VerifyCouponPresenter{

    LoadCouponCodeModel loadCouponCodeModel;
    DoCouponMerchantModel doCouponMerchantModel;

    public VerifyCouponPresenter(LoadCouponCodeView codeView, DoCouponMerchantView couponView) {
        loadCouponCodeModel = new LoadCouponCodeModel(codeView);
        doCouponMerchantModel = new DoCouponMerchantModel(couponView);
    }

    public void loadCouponCode(String couponCode) {
        loadCouponCodeModel.loadCouponCode(couponCode);
    }

    public void doCoupon(IdsBean idsBean) {
        doCouponMerchantModel.doCoupon(idsBean);
    }

}
