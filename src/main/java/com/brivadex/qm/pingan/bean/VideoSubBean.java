/*
 * Builds a video page request. The caller fills a Page with the page number and size and a
 * Condition with type and title, then sets both here. Its shape matches the article request, and
 * nothing is checked or defaulted beyond Java's null and 0.
 */
package com.brivadex.qm.pingan.bean;

/**
 * Page request body: page (current, size) and condition.
 */
public class VideoSubBean {
    private Page page;
    private Condition condition;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Condition getCondition() {
        return condition;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public static class Page {
        private int current;
        private int size;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * type and title are both optional Strings, and an unset one stays null.
     */
    public static class Condition {
        private String type;
        private String title;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
