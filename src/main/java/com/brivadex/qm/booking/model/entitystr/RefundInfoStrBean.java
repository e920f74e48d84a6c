/*
 * Result wrapper exposing a RefundInfoBean payload through getData, which returns null while the
 * field is unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.RefundInfoBean;

public class RefundInfoStrBean extends ResultBean {

    public RefundInfoBean getData() {
        return data;
    }

    RefundInfoBean data;

}
