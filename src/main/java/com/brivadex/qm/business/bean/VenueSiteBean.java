package com.brivadex.qm.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 场地 (a venue site of a category) with its day schedule. status "0" is open, "1" closed; checked
 * is the local selection of the bulk-edit screens.
 */
public class VenueSiteBean implements Serializable {
    String id;
    String categoryId;
    String merchantId;
    String name;
    String price;
    String startTime;
    String endTime;
    String minimum;
    String status;
    int sort;
    boolean checked;
    List<VenueScheduleBean> venueScheduleList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isOpen() {
        return "0".equals(status);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<VenueScheduleBean> getVenueScheduleList() {
        return venueScheduleList;
    }
}
