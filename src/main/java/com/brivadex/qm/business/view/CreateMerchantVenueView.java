/*
 * Callbacks reporting the ResultBean of creating a merchant venue and of changing one.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface CreateMerchantVenueView extends MvpView {
    void createVenue(ResultBean result);// 创建商家场地

    /**
     * 修改结果
     */
    void changeVenueResult(ResultBean result);
}
