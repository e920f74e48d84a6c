/*
 * Wraps a ResultBean response whose data is a list of PingAnRankTitleBean. getData returns the
 * list as stored.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.PingAnRankTitleBean;

import java.util.List;

public class PingAnRankTitleStrBean extends ResultBean {
    List<PingAnRankTitleBean>  data;

    public List<PingAnRankTitleBean> getData() {
        return data;
    }
}
