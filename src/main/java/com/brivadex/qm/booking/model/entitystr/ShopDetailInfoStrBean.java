/*
 * Result wrapper exposing a ShopDetailInfoBean payload through getData; the getter returns null
 * until the field is set.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.ShopDetailInfoBean;

public class ShopDetailInfoStrBean extends ResultBean {

    public ShopDetailInfoBean getData() {
        return data;
    }

    ShopDetailInfoBean data;

}
