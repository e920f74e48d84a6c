package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.BusiShopDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * Result wrapper for one page of shops/venues; data stays null until assigned.
 */
public class BusiShopDataStrBean extends ResultBean {
    BusiShopData data;

    public BusiShopData getData() {
        return data;
    }

    /**
     * One page of shops: the records and the number of pages there are.
     */
    public static class BusiShopData implements Serializable {
        List<BusiShopDataBean> records;
        int total;
        int size;
        int current;
        int pages;

        public List<BusiShopDataBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }
    }
}
