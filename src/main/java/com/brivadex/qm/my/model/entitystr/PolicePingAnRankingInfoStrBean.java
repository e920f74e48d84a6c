/*
 * Wraps a ResultBean response carrying one PolicePingAnRankingInfoBean. data has no setter in this
 * class.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.PolicePingAnRankingInfoBean;

public class PolicePingAnRankingInfoStrBean extends ResultBean {
    PolicePingAnRankingInfoBean  data;

    public PolicePingAnRankingInfoBean getData() {
        return data;
    }
}
