/*
 * Reports a venue status change to the view, passing the ResultBean along with the selected ids
 * and enable status of the request.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface ChangeVenueStatusView extends MvpView {


    /**
     * 修改场地状态结果
     */
    void changeVenueStatusResult(ResultBean resultBean, String[] selectIds, String enableStatus);
}
