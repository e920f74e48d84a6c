/*
 * View contract for paged person Dy info; both callbacks take DyInfoStrBean and differ only by
 * which one is called.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.explore.bean.DyInfoStrBean;

public interface LoadPersonDyView extends MvpView {

    void loadPersonDyInfo(DyInfoStrBean result);

    void loadMorePersonDyInfo(DyInfoStrBean result);
}
