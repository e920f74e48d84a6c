/*
 * Reads a paged list of shop sign-ups: a ResultBean whose data holds SignUpInfoBean records with
 * total, size, current and pages. Only getters exist, and a missing page leaves getData null.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.SignUpInfoBean;

import java.util.List;

public class ShoperSignUpStrBean extends ResultBean {
    SignUpPageBean data;

    public SignUpPageBean getData() {
        return data;
    }

    public static class SignUpPageBean {
        List<SignUpInfoBean> records;
        /**
         * These counters are ints, so any that are never set read as 0.
         */
        int total;
        int size;
        int current;
        int pages;

        public List<SignUpInfoBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }
    }
}
