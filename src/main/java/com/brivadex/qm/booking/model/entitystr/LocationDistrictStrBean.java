/*
 * Result wrapper whose LocationDistrictBean list feeds loadDistrictResult, which reads each item's
 * level to decide what to cache.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.LocationDistrictBean;

import java.util.List;

public class LocationDistrictStrBean extends ResultBean {

    List<LocationDistrictBean> data;

    public List<LocationDistrictBean> getData() {
        return data;
    }
}
