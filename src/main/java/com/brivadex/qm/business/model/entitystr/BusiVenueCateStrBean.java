/*
 * Typed result whose data is a list of BusiVenueCateBean on top of ResultBean; no setter for data
 * is declared.
 */
package com.brivadex.qm.business.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiVenueCateBean;

import java.util.List;

public class BusiVenueCateStrBean extends ResultBean {
    List<BusiVenueCateBean> data;

    public List<BusiVenueCateBean> getData() {

        return data;
    }
}
