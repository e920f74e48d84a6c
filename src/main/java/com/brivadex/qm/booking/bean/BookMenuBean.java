/*
 * Holds a two-level business category menu: each top entry has an id, name, icon, an availability
 * flag and a list of child entries of the nested type, which adds a parent id and a client-side
 * checked mark. Both levels derive availability from availableFlag with the same string test.
 * Nothing here links a child's parentId to its parent's id.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业务分类菜单（如运动、生活）及其子分类
 */
public class BookMenuBean implements Serializable {

    String id;
    String name;
    PicBean icon;
    String availableFlag;
    List<MenuChildBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PicBean getIcon() {
        return icon;
    }

    /**
     * availableFlag 为 "0" 表示可用
     */
    public boolean isAvailable() {
        // Any value other than "0", null included, gives false; putting the literal first means a
        // null flag cannot throw.
        return "0".equals(availableFlag);
    }

    public List<MenuChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<MenuChildBean> children) {
        this.children = children;
    }

    /**
     * 子分类
     */
    public static class MenuChildBean implements Serializable {
        String id;
        String name;
        String parentId;
        PicBean icon;
        String availableFlag;
        /**
         * checked is independent of availableFlag: setChecked accepts true even for an unavailable
         * child, so callers must test isAvailable themselves.
         */
        boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public PicBean getIcon() {
            return icon;
        }

        public void setIcon(PicBean icon) {
            this.icon = icon;
        }

        /**
         * availableFlag 为 "0" 表示可用
         */
        public boolean isAvailable() {
            return "0".equals(availableFlag);
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
