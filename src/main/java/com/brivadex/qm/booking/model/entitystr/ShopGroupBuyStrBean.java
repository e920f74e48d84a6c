/*
 * Result wrapper whose payload is a list of ShopGroupBuyBean; getData returns null rather than an
 * empty list when unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;

import java.util.List;

public class ShopGroupBuyStrBean extends ResultBean {

    public List<ShopGroupBuyBean> getData() {
        return data;
    }

    List<ShopGroupBuyBean> data;

}
