/*
 * View contract for paged pay bills; both callbacks take PayBillStrBean, so the method called
 * marks a first or later page.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.PayBillStrBean;

public interface PayBillInfoView extends MvpView {

    void loadPayBillInfo(PayBillStrBean result);

    void loadMorePayBillInfo(PayBillStrBean result);
}
