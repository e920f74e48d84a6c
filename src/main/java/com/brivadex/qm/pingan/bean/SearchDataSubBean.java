package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.base.ResultBean;

import java.util.List;

/**
 * Response wrapper: a list of strings in data (recommended search terms).
 */
public class SearchDataSubBean extends ResultBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
