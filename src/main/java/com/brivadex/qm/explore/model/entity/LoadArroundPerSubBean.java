/*
 * Wraps only paging: the caller builds a PageBean with the wanted page number and page size and
 * sets it, and an unset page stays null.
 */
package com.brivadex.qm.explore.model.entity;

/**
 * Body of the nearby-people request.
 */
public class LoadArroundPerSubBean {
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
