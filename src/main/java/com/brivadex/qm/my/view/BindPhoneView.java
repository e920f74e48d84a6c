/*
 * View contract with two ResultBean callbacks, so implementers tell bindPhone and sendVerCode
 * outcomes apart only by which method is called.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface BindPhoneView extends MvpView {

    void bindPhoneResult(ResultBean result);

    void sendVerCodeResult(ResultBean result);
}
