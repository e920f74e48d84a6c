/*
 * View contract whose single callback receives the ResultBean of a bind-card request.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface BindBankCardView extends MvpView {

    void bindCardResult(ResultBean result);
}
