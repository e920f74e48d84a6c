/*
 * View contract whose one callback receives the ResultBean of a push device deletion.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface DelPushDeviceView extends MvpView {

    void delPushDeviceResult(ResultBean result);
}
