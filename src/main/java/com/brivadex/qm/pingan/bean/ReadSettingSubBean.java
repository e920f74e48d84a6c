/*
 * Response envelope carrying reading settings under data. LoadReadSettingModel passes it to its
 * view as received, or passes null when the call fails.
 */
package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.base.ResultBean;

public class ReadSettingSubBean extends ResultBean {

    ReadSettingSubBeanData data;

    public ReadSettingSubBeanData getData() {
        return data;
    }

    public void setData(ReadSettingSubBeanData data) {
        this.data = data;
    }

}
