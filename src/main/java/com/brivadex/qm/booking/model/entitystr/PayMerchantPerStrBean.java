/*
 * Result wrapper exposing a PayMerchantPerBean payload through getData; the getter returns null
 * until the field is set.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.PayMerchantPerBean;

public class PayMerchantPerStrBean extends ResultBean {

    public PayMerchantPerBean getData() {
        return data;
    }

    PayMerchantPerBean data;

}
