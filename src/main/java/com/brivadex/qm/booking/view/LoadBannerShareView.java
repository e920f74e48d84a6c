/*
 * MVP view callback delivering banner share data along with an add-type integer.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entity.BannerStrBean;

/**
 * Description:banner分享页面的视图展示
 */
public interface LoadBannerShareView extends MvpView {

    void loadShareBanner(BannerStrBean result,int addType);
}
