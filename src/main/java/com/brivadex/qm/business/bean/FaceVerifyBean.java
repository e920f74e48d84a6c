/*
 * Holds a result whose data is a single yes/no verification outcome.
 */
package com.brivadex.qm.business.bean;

import com.brivadex.qm.base.ResultBean;

/***
 * 校验
 */
public class FaceVerifyBean extends ResultBean {

    boolean data;
    public boolean isData() {
        return data;
    }

}
