/*
 * Callback contract through which a view receives the ResultBean of adding an address or of
 * changing one.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface AddNewAddressView extends MvpView {
    void addNewAddressView(ResultBean resultBean);

    void changeAddressView(ResultBean resultBean);
}
