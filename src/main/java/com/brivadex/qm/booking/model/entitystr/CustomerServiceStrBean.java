/*
 * Result wrapper whose getData returns the list of CustomerServiceBean items that come with the
 * ResultBean fields.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.CustomerServiceBean;

import java.util.List;

public class CustomerServiceStrBean extends ResultBean {

    List<CustomerServiceBean> data;

    public List<CustomerServiceBean> getData() {
        return data;
    }
}
