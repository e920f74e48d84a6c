/*
 * Wraps a ResultBean response carrying one BusinessInfoBean. data has no setter in this class.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.BusinessInfoBean;

public class BusinessInfoStrBean extends ResultBean {
    BusinessInfoBean data;
    public BusinessInfoBean getData() {
        return data;
    }
}
