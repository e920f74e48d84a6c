/*
 * ResultBean wrapper for the publish result; PublishDyModel leaves data null when it builds one
 * from error JSON.
 */
package com.brivadex.qm.explore.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.DyInfoBean;

public class DyInfoReturnStrBean extends ResultBean {
    DyInfoBean data;

    public DyInfoBean getData() {
        return data;
    }
}
