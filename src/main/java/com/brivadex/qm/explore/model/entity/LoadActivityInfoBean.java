/*
 * Request for a page of activities. ActiPageBean carries the current page and the page size, and
 * ActiConditionBean carries the filter strings. Fields stay null or zero until their setters run.
 */
package com.brivadex.qm.explore.model.entity;

public class LoadActivityInfoBean {
    ActiPageBean page;
    ActiConditionBean condition;

    public void setPage(ActiPageBean page) {
        this.page = page;
    }

    public void setCondition(ActiConditionBean condition) {
        this.condition = condition;
    }

    public static class ActiPageBean {
        int current;
        int size;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    public static class ActiConditionBean {
        String activityUserRelationType;
        String activityUserRelationStatus;
        String day;
        String type;
        String categoryId;

        /**
         * Shortcut for activityUserRelationType: true stores "0" and false stores "1". It shares
         * that field with setActivityUserRelationType, so whichever runs last wins; for example,
         * setAuthorLoad(true) followed by setActivityUserRelationType("2") leaves "2".
         */
        public void setAuthorLoad(boolean issAuthorLoad) {
            if (issAuthorLoad) {
                this.activityUserRelationType = "0";
            } else {
                this.activityUserRelationType = "1";
            }
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setActivityUserRelationType(String activityUserRelationType) {
            this.activityUserRelationType = activityUserRelationType;
        }

        public void setActivityUserRelationStatus(String activityUserRelationStatus) {
            this.activityUserRelationStatus = activityUserRelationStatus;
        }
    }
}
