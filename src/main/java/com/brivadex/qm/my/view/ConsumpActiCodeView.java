/*
 * View contract with one callback that takes the ResultBean of the consumption activity call.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface ConsumpActiCodeView extends MvpView {

    void consumptionActivityResult(ResultBean result);
}
