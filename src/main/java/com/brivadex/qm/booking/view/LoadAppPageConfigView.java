/*
 * MVP view callback delivering the loaded app page configuration result to the screen.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.AppPageConfigStrBean;

/**
 * Description:加载App的页面配置的监听器
 */
public interface LoadAppPageConfigView extends MvpView {

    void loadAppPageConfigView(AppPageConfigStrBean result);
}
