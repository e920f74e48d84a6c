/*
 * View callback that receives a VideoResultBean after a video is loaded by id.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.pingan.bean.VideoResultBean;

public interface LoadVideoByIdView extends MvpView {

    void loadDataByIdSuccess(VideoResultBean bean);
}
