/*
 * Drives a video list screen. It builds VideoSubBean page queries of type "1" for LoadVideoModel
 * and forwards banner requests to LoadBannerModel, and both models report to the views given to
 * the constructor. loadVideo leads to the view's loadDataSuccess and loadMoreVideo to
 * loadMoreDataSuccess, letting the view replace or append the list.
 */
package com.brivadex.qm.pingan.presenter;

import com.brivadex.qm.booking.model.LoadBannerModel;
import com.brivadex.qm.booking.view.LoadBannerView;
import com.brivadex.qm.pingan.bean.VideoSubBean;
import com.brivadex.qm.pingan.model.LoadVideoModel;
import com.brivadex.qm.pingan.view.LoadVideoDataView;

public class VideoFragmentPresenter {
    LoadBannerModel bannerModel;
    LoadVideoModel videoModel;

    public VideoFragmentPresenter(LoadBannerView loadBannerView, LoadVideoDataView loadVideoDataView) {
        bannerModel = new LoadBannerModel(loadBannerView);
        videoModel = new LoadVideoModel(loadVideoDataView);
    }

    public void loadBanner(int pageType) {
        bannerModel.loadBanner(pageType);
    }


    /**
     * Page size is fixed at 10. For example, pageNum 1 with searchKey "cats" gives page current 1,
     * size 10, and a condition of type "1" with title "cats".
     */
    public void loadVideo(int pageNum, String searchKey, boolean isRefresh) {
        VideoSubBean videoSubBean = new VideoSubBean();
        VideoSubBean.Page page = new VideoSubBean.Page();
        page.setCurrent(pageNum);
        page.setSize(10);
        videoSubBean.setPage(page);
        VideoSubBean.Condition condition = new VideoSubBean.Condition();
        condition.setType("1");
        // A null or empty key leaves title unset, which requests the unfiltered video list.
        if (searchKey != null && !searchKey.equals("")) {
            condition.setTitle(searchKey);
        }
        videoSubBean.setCondition(condition);
        videoModel.loadVideoData(videoSubBean, isRefresh);
    }


    /**
     * Builds the same query as loadVideo; the caller supplies the next page number, since paging
     * state is not kept here.
     */
    public void loadMoreVideo(int pageNum, String searchKey, boolean isRefresh) {
        VideoSubBean videoSubBean = new VideoSubBean();
        VideoSubBean.Page page = new VideoSubBean.Page();
        page.setCurrent(pageNum);
        page.setSize(10);
        videoSubBean.setPage(page);
        VideoSubBean.Condition condition = new VideoSubBean.Condition();
        condition.setType("1");

        if (searchKey != null && !searchKey.equals("")) {
            condition.setTitle(searchKey);
        }
        videoSubBean.setCondition(condition);
        videoModel.loadMoreVideoData(videoSubBean, isRefresh);
    }
}
