/*
 * Favourites response: ResultBean plus a data page of MyFavBean records, each pairing an id with a
 * BusiShopDataBean merchant and a client-side checked flag set through setChecked.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.BusiShopDataBean;

import java.util.List;

public class MyFavStrBean extends ResultBean {
    MyFavInfoBean data;

    public MyFavInfoBean getData() {
        return data;
    }

    public static class MyFavInfoBean {
        List<MyFavBean> records;
        int total;
        int size;
        int current;
        int pages;

        public List<MyFavBean> getRecords() {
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

    /**
     * Only checked is writable; id and merchant have no setters and stay null unless populated
     * from outside.
     */
    public static class MyFavBean {
        String id;
        BusiShopDataBean merchant;
        /**
         * Being transient, it is left out of serialized form and, with serializers that honour the
         * modifier, never read in either, so it starts false on each loaded record.
         */
        transient boolean checked;

        public String getId() {
            return id;
        }

        public BusiShopDataBean getMerchant() {
            return merchant;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
