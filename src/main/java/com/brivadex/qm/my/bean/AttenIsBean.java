/*
 * Extends ResultBean with a single boolean payload read through isData; it stays false if never
 * filled.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

/***
 *
 * 关注的用户信息，互关的判断
 *
 *
 */

public class AttenIsBean  extends ResultBean {
    boolean data;

    public boolean isData() {
        return data;
    }
}
