/*
 * Result wrapper exposing a MerDistanceBean payload through getData, which returns null while the
 * field is unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.MerDistanceBean;

public class MerDistanceStrBean extends ResultBean {

    public MerDistanceBean getData() {
        return data;
    }

    MerDistanceBean data;

}
