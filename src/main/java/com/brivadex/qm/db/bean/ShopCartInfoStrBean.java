/*
 * Extends ResultBean with a list of cart entries, exposed read-only through getData.
 */
package com.brivadex.qm.db.bean;

import com.brivadex.qm.base.ResultBean;

import java.util.List;

/**
 * 服务器返回的商家信息
 */
public class ShopCartInfoStrBean extends ResultBean {
    List<ShopCartInfoBean> data;
    public List<ShopCartInfoBean> getData() {
        return data;
    }
}
