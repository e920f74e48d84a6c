/*
 * Single callback receiving the ResultBean of editing venue schedule information.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface EditVenueSchduleInfoView extends MvpView {
    void editSchduleInfoResult(ResultBean resultBean);
}
