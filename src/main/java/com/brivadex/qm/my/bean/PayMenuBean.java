/*
 * Mutable pair of ints, title and icon, both 0 until set, with no other state or logic.
 */
package com.brivadex.qm.my.bean;

public class PayMenuBean {
    int title;
    int icon;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
