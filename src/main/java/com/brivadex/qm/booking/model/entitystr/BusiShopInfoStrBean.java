/*
 * Result wrapper exposing a BusiShopDataBean payload through getData, which returns null while the
 * field is unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.BusiShopDataBean;

public class BusiShopInfoStrBean extends ResultBean {

    public BusiShopDataBean getData() {
        return data;
    }

    BusiShopDataBean data;

}
