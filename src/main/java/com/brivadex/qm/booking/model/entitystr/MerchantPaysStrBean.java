/*
 * Result wrapper exposing a MerchantPaysBean payload through getData, which returns null while the
 * field is unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.MerchantPaysBean;

public class MerchantPaysStrBean extends ResultBean {

    public MerchantPaysBean getData() {
        return data;
    }

    MerchantPaysBean data;

}
