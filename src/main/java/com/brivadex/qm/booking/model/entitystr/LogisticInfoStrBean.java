/*
 * Result wrapper exposing a LogisticInfoBean payload through getData, which returns null while the
 * field is unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.LogisticInfoBean;

public class LogisticInfoStrBean extends ResultBean {

    public LogisticInfoBean getData() {
        return data;
    }

    LogisticInfoBean data;

}
