/*
 * Single callback receiving the ResultBean of saving a new venue site order.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface SortVenueSiteView extends MvpView {

    void sortVenueResult(ResultBean resultBean);
}
