/*
 * Wraps a ResultBean whose data payload is a list of strings, null until set.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

import java.util.List;

public class UserRoleBean extends ResultBean {
    List<String> data;

    public List<String> getData() {
        return data;
    }
}
