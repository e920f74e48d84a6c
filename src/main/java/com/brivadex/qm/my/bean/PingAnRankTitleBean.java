/*
 * Tree node with deptId, title and type strings: childList nests the same type so a whole
 * hierarchy loads at once, while parentList and checked are transient client state set after
 * loading.
 */
package com.brivadex.qm.my.bean;

import java.util.List;

public class PingAnRankTitleBean {
    String deptId;
    String title;
    String type;
    List<PingAnRankTitleBean> childList;
    /**
     * Not filled by loading; it stays null until setParentList is called, and nothing here keeps
     * it consistent with any node's childList.
     */
    transient List<PingAnRankTitleBean> parentList;
    transient boolean checked;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<PingAnRankTitleBean> getChildList() {
        return childList;
    }

    public List<PingAnRankTitleBean> getParentList() {
        return parentList;
    }

    public void setParentList(List<PingAnRankTitleBean> parentList) {
        this.parentList = parentList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
