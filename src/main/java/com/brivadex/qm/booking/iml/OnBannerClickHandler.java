/*
 * Callback that passes on the BannerBean of a clicked banner.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.BannerBean;

public interface OnBannerClickHandler {
    void onBannerClick(BannerBean bannerBean);
}
