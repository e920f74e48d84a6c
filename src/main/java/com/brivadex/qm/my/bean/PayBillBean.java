/*
 * Page of BillBean rows with the usual page counters; each row exposes id, goodsName, createdTime,
 * amount and income through getters only.
 */
package com.brivadex.qm.my.bean;

import java.util.List;

public class PayBillBean {
    List<BillBean> records;
    int total;
    int size;
    int current;
    int pages;

    public List<BillBean> getRecords() {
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

    public static class BillBean {
        String id;
        String goodsName;
        String createdTime;
        /**
         * Kept as the text it arrived as, so summing or comparing amounts needs parsing first.
         */
        String amount;
        /**
         * Primitive, so it reads false when the source omits it.
         */
        boolean income;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getAmount() {
            return amount;
        }

        public boolean isIncome() {
            return income;
        }
    }
}
