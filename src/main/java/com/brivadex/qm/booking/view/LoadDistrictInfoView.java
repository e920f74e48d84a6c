/*
 * Single callback that gives the view the list of DistrictsBean entries returned by a district
 * lookup.
 */
package com.brivadex.qm.booking.view;

import com.zenvero.zcstc.fingerdemo.bean.DistrictsBean;
import com.brivadex.qm.base.MvpView;

import java.util.List;

public interface LoadDistrictInfoView extends MvpView {
    void loadDistrictInfo(List<DistrictsBean> districtsBeanList);
}
