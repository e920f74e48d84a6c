/*
 * Result wrapper whose payload is a list of RefundConsulHistoryBean entries; getData returns null
 * rather than an empty list when unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.RefundConsulHistoryBean;

import java.util.List;

public class RefundConsulHistoryStrBean extends ResultBean {

    public List<RefundConsulHistoryBean> getData() {
        return data;
    }

    List<RefundConsulHistoryBean> data;

}
