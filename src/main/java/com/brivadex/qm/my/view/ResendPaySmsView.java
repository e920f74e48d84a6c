/*
 * View contract whose single callback receives the ResultBean of a pay SMS resend.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface ResendPaySmsView extends MvpView {

    void resendPaySmsResult(ResultBean result);
}
