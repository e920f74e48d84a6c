/*
 * View contract for paged Dy photo data; the first load and load-more share DyInfoStrBean and
 * differ only by method.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.explore.bean.DyInfoStrBean;

public interface LoadMyPhotoDataView extends MvpView {

    void loadDyPhotoData(DyInfoStrBean result);
    void loadMoreDyPhotoData(DyInfoStrBean result);
}
