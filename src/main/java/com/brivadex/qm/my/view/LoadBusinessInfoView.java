/*
 * Callback contract for a BusinessInfoStrBean; it does not extend MvpView.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.my.model.entitystr.BusinessInfoStrBean;

public interface LoadBusinessInfoView {

    void loadBusiInfo(BusinessInfoStrBean result);
}
