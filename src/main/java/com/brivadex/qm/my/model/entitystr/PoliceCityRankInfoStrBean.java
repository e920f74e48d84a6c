/*
 * Wraps a ResultBean response carrying one PoliceCityRankInfoBean. getData returns null while data
 * is unset.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.PoliceCityRankInfoBean;

public class PoliceCityRankInfoStrBean extends ResultBean {
    PoliceCityRankInfoBean data;

    public PoliceCityRankInfoBean getData() {
        return data;
    }
}
