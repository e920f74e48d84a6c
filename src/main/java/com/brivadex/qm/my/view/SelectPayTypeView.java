/*
 * View contract whose single callback receives the ResultBean of selecting a pay type.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface SelectPayTypeView extends MvpView {

    void selectPayType(ResultBean result);
}
