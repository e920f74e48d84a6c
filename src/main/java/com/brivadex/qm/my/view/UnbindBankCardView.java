/*
 * View contract whose single callback receives the ResultBean of unbinding a card.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface UnbindBankCardView extends MvpView {

    void unbindCard(ResultBean result);
}
