/*
 * Callback contract for a MyAppConfigStrBean; it does not extend MvpView.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.my.model.entitystr.MyAppConfigStrBean;

public interface LoadMyAppConfigView {

    void loadAppConfigData(MyAppConfigStrBean result);
}
