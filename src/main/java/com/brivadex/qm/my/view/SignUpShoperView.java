/*
 * View contract whose single callback receives the ResultBean of the signUpShoper call.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface SignUpShoperView extends MvpView {

    void signUpShoper(ResultBean result);
}
