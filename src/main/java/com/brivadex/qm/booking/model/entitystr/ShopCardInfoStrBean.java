/*
 * Result wrapper holding a list of ShopCardInfoBean that, unlike the other wrappers here, has a
 * setter; getData returns the same list reference setData stored, or null if none was set.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;

import java.util.List;

public class ShopCardInfoStrBean extends ResultBean {

    public List<ShopCardInfoBean> getData() {
        return data;
    }

    public void setData(List<ShopCardInfoBean> data) {
        this.data = data;
    }

    List<ShopCardInfoBean> data;

}
