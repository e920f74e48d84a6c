/*
 * View callbacks that deliver a VideoStrBean, one for the first load and one for each further
 * page.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.pingan.bean.VideoStrBean;

public interface LoadVideoDataView extends MvpView {

    void loadDataSuccess(VideoStrBean bean);

    void loadMoreDataSuccess(VideoStrBean bean);
}
