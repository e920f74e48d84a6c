/*
 * Groups the calls behind a video detail screen: like, read-state update and task progress. Each
 * call goes to its own model built around the matching view passed to the constructor. The three
 * models hold no shared state here, so the calls need no particular order.
 */
package com.brivadex.qm.pingan.presenter;

import com.brivadex.qm.pingan.model.LoadTaskProcessModel;
import com.brivadex.qm.pingan.model.ReadModel;
import com.brivadex.qm.pingan.model.VideoLikeModel;
import com.brivadex.qm.pingan.view.LoadTaskProcessDataView;
import com.brivadex.qm.pingan.view.ReadDataView;
import com.brivadex.qm.pingan.view.VideoLikeDataView;

public class VideoActivityPresenter {

    VideoLikeModel videoLikeModel;
    LoadTaskProcessModel loadTaskProcessModel;
    ReadModel readModel;

    public VideoActivityPresenter(VideoLikeDataView videoLikeDataView,
                                  LoadTaskProcessDataView loadVideoDataView, ReadDataView readDataView) {
        videoLikeModel = new VideoLikeModel(videoLikeDataView);
        loadTaskProcessModel = new LoadTaskProcessModel(loadVideoDataView);
        readModel = new ReadModel(readDataView);
    }

    /**
     * Always passes isRefresh as true, so showLoading is requested for every like.
     */
    public void videoLike(String id) {
        videoLikeModel.videoLike(id,true);
    }

    public void readInformation(String id, Boolean read) {
        readModel.readInformation(id,read);
    }

    public void loadTaskProcess() {
        loadTaskProcessModel.loadVideoData(false);
    }
}
