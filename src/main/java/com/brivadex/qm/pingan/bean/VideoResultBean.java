/*
 * Carries a single VideoBean in data next to the ResultBean fields; data is null until set.
 */
package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.base.ResultBean;

/**
 * Response wrapper: one video in data.
 */
public class VideoResultBean extends ResultBean {

    private VideoBean data;

    public VideoBean getData() {
        return data;
    }

    public void setData(VideoBean data) {
        this.data = data;
    }
}
