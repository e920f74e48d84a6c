package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

/**
 * Receives the account cancellation answer as a plain ResultBean.
 */
public interface CancellationAccountView extends MvpView {

    void cancellationResult(ResultBean result);
}
