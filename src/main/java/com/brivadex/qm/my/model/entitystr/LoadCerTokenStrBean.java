/*
 * Wraps a ResultBean response carrying one LoadCerTokenBean. data has no setter in this class.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.LoadCerTokenBean;

public class LoadCerTokenStrBean extends ResultBean {
    LoadCerTokenBean data;

    public LoadCerTokenBean getData() {
        return data;
    }
}
