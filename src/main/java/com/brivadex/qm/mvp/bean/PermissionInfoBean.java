/*
 * Plain holder of a permission's display title and its explanatory text. Both stay null until set,
 * and nothing is validated.
 */
package com.brivadex.qm.mvp.bean;

/**
 * 一项权限的名称和用途说明
 */
public class PermissionInfoBean {

    String title;
    String tipContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }
}
