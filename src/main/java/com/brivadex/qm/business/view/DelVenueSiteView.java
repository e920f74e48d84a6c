/*
 * Reports the result of deleting venue sites, along with the array of site ids that the request
 * covered.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface DelVenueSiteView extends MvpView {

    /**
     * 删除场地结果
     */
    void delVenueResult(ResultBean resultBean, String[] selectIds);
}
