/*
 * Typed result wrapping one OrderInfoBean as data on top of ResultBean; read through getData.
 */
package com.brivadex.qm.business.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.OrderInfoBean;

public class BusiOrderDetailInfoStrBean extends ResultBean {
    OrderInfoBean data;

    public OrderInfoBean getData() {

        return data;
    }
}
