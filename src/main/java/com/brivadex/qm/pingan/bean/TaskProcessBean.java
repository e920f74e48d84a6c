/*
 * Response envelope for video task progress. Its data holds two boxed counts, need and watch,
 * which are null until set.
 */
package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.base.ResultBean;

public class TaskProcessBean extends ResultBean {

    private TaskProcessData data;

    public TaskProcessData getData() {
        return data;
    }

    public void setData(TaskProcessData data) {
        this.data = data;
    }

    /**
     * Declared as an inner non-static class, so code outside TaskProcessBean needs an enclosing
     * TaskProcessBean instance to create one.
     */
    public class TaskProcessData {
        private Integer need;

        public Integer getNeed() {
            return need;
        }

        public void setNeed(Integer need) {
            this.need = need;
        }

        public Integer getWatch() {
            return watch;
        }

        public void setWatch(Integer watch) {
            this.watch = watch;
        }

        private Integer watch;
    }
}
