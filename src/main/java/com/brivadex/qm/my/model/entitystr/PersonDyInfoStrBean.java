/*
 * Wraps a ResultBean response carrying one PersonDyInfoBean. data has no setter in this class.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.PersonDyInfoBean;

public class PersonDyInfoStrBean extends ResultBean {
    PersonDyInfoBean data;

    public PersonDyInfoBean getData() {
        return data;
    }
}
