/*
 * Single callback that passes loaded BannerStrBean data to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entity.BannerStrBean;

public interface LoadBannerView extends MvpView {
    void loadBanner(BannerStrBean bannerStrBean);
}
