/*
 * Callback delivering the BusiIncomeTodayBean loaded for the merchant to the view.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.business.bean.BusiIncomeTodayBean;

public interface LoadMerchantIncomeView extends MvpView {

    void loadIncomeToday(BusiIncomeTodayBean bean);
}
