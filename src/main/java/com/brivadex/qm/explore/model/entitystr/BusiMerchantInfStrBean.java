/*
 * ResultBean wrapper for merchant info; data stays null when LoadBusiMerchantInfoModel fills it
 * from error JSON.
 */
package com.brivadex.qm.explore.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.BusiMerchantInfBean;

public class BusiMerchantInfStrBean extends ResultBean {
    BusiMerchantInfBean data;

    public BusiMerchantInfBean getData() {
        return data;
    }
}
