/*
 * Body for writing a comment on a dynamic: the target dynamic id, an optional parent id and the
 * text, with plain accessors and no checks.
 */
package com.brivadex.qm.my.model.entity;

public class WriteDyCommentBean {
    String dynamicId;
    /**
     * Stored as given; nothing here ties it to dynamicId or checks that it exists.
     */
    String parentId;
    String content;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
