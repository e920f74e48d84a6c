/*
 * Wraps a ResultBean response carrying one DyInfoBean as its data payload.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.DyInfoBean;

public class DyDetailInfoStrBean extends ResultBean {
    DyInfoBean data;

    public DyInfoBean getData() {
        return data;
    }
}
