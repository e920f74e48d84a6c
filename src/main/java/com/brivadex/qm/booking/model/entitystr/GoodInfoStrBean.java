/*
 * Result wrapper whose payload is a single ShopGoodCategoryBean.ShopGoodBean; getData returns null
 * until the package-private field is filled.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;

public class GoodInfoStrBean extends ResultBean {

    public ShopGoodCategoryBean.ShopGoodBean getData() {
        return data;
    }

    ShopGoodCategoryBean.ShopGoodBean data;

}
