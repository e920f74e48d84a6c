/*
 * Typed result that adds a BusiOrderDataBean payload to ResultBean; data has no setter here, only
 * a getter.
 */
package com.brivadex.qm.business.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiOrderDataBean;

public class BusiOrderDataStrBean extends ResultBean {

    BusiOrderDataBean data;

    public BusiOrderDataBean getData() {
        return data;
    }
}
