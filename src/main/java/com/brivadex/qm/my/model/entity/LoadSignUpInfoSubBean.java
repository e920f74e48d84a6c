/*
 * Request body for loading sign-up info: it holds one nested page object with a page number and
 * page size, and exposes only setters, with no getters.
 */
package com.brivadex.qm.my.model.entity;

public class LoadSignUpInfoSubBean {
    PageBean page;

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        int current;
        int size;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
