/*
 * Wraps a ResultBean response carrying one PayBillBean as its data payload.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.PayBillBean;

public class PayBillStrBean extends ResultBean {
    PayBillBean data;

    public PayBillBean getData() {
        return data;
    }
}
