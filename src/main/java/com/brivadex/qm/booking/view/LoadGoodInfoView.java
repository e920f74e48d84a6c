/*
 * Single callback that passes loaded GoodInfoStrBean data to the view.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.GoodInfoStrBean;

public interface LoadGoodInfoView extends MvpView {
    void loadGoodInfoView(GoodInfoStrBean goodInfoStrBean);
}
