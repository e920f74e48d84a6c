/*
 * ResultBean wrapper for the around-person result; data stays null when LoadArroundPersonModel
 * builds it from error JSON.
 */
package com.brivadex.qm.explore.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.ArroundPersonBean;

public class ArroundPersonStrBean extends ResultBean {
    ArroundPersonBean data;

    public ArroundPersonBean getData() {
        return data;
    }
}
