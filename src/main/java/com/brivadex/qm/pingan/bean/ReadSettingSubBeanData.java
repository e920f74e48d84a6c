/*
 * Holds reading and sharing settings with defaults set at construction: a video percentage of 60,
 * an article time of 15 and a share reward of 10. The fields are boxed, so a setter can store
 * null, and the matching getter then returns null rather than the default.
 */
package com.brivadex.qm.pingan.bean;

public class ReadSettingSubBeanData {
    private Double videoPercent=60d;// 视频要观看的百分比
    private Integer articleTime=15;// 文章阅读时长
    private Integer shareReward=10;// 每次分享所得积分

    public Integer getShareReward() {
        return shareReward;
    }

    public void setShareReward(Integer shareReward) {
        this.shareReward = shareReward;
    }

    public Double getVideoPercent() {
        return videoPercent;
    }

    public void setVideoPercent(Double videoPercent) {
        this.videoPercent = videoPercent;
    }

    public Integer getArticleTime() {
        return articleTime;
    }

    public void setArticleTime(Integer articleTime) {
        this.articleTime = articleTime;
    }


}
