/*
 * Typed result whose data is a list of MerchantListBean on top of ResultBean; no setter for data
 * is declared.
 */
package com.brivadex.qm.business.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.MerchantListBean;

import java.util.List;

public class MerchantListStrBean extends ResultBean {
    List<MerchantListBean> data;

    public List<MerchantListBean> getData() {

        return data;
    }
}
