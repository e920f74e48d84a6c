/*
 * Result wrapper whose getData returns the AddCartSuccessBean payload, or null until the
 * package-private field is set.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.AddCartSuccessBean;

public class AddCartSuccessStrBean extends ResultBean {

    public AddCartSuccessBean getData() {
        return data;
    }

    AddCartSuccessBean data;

}
