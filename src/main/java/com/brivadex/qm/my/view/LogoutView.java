/*
 * View contract with two ResultBean callbacks, so logout and account cancellation differ only by
 * which method is called.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface LogoutView extends MvpView {

    void logoutResult(ResultBean result);
    void cancellationAccount(ResultBean result);
}
