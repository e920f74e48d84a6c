/*
 * Wraps a ResultBean response with a PingAnRankTitleBean as its data payload.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

public class PolicePingAnRankBean extends ResultBean {
    PingAnRankTitleBean data;

    public PingAnRankTitleBean getData() {
        return data;
    }
}
