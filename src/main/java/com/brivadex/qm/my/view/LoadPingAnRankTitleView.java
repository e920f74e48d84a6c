/*
 * View contract whose single callback receives PingAn rank data in a PolicePingAnRankBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.bean.PolicePingAnRankBean;

public interface LoadPingAnRankTitleView extends MvpView {

    void loadAllPingAnInfoResult(PolicePingAnRankBean result);
}
