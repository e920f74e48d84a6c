/*
 * Callback delivering the MerchantWaitDoBean loaded for the merchant to the view.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.business.bean.MerchantWaitDoBean;

public interface LoadMerchantDoNumberView extends MvpView {
    void loadDoNumber(MerchantWaitDoBean bean);
}
