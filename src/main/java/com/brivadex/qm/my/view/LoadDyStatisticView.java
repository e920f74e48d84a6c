/*
 * View contract whose single callback receives Dy statistic counts in a DyStatisticCountBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.bean.DyStatisticCountBean;

public interface LoadDyStatisticView extends MvpView {

    void loadDyStatistic(DyStatisticCountBean result);
}
