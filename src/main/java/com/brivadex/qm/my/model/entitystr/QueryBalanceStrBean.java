/*
 * Wraps a ResultBean response carrying one QueryBalanceBean. getData returns the field as stored.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.QueryBalanceBean;

public class QueryBalanceStrBean extends ResultBean {
    QueryBalanceBean data;

    public QueryBalanceBean getData() {
        return data;
    }
}
