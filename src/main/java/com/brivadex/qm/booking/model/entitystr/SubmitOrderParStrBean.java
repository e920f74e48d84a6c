/*
 * Result wrapper exposing a SubmitOrderParBean payload through getData; the getter returns null
 * until the field is set.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.SubmitOrderParBean;

public class SubmitOrderParStrBean extends ResultBean {

    public SubmitOrderParBean getData() {
        return data;
    }

    SubmitOrderParBean data;

}
