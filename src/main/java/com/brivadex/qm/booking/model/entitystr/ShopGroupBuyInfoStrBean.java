/*
 * Result wrapper holding a single ShopGroupBuyBean payload; getData returns null until the
 * package-private field is set.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;

public class ShopGroupBuyInfoStrBean extends ResultBean {

    public ShopGroupBuyBean getData() {
        return data;
    }

    ShopGroupBuyBean data;

}
