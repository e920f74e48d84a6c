package com.brivadex.qm.business.bean;

import java.io.Serializable;

/**
 * One time slot of a venue site on a day. status "0" is open for booking, "1" closed; checked is
 * the local selection of the bulk-edit screen.
 */
public class VenueScheduleBean implements Serializable {
    String id;
    String venueSiteId;
    String name;
    String day;
    String startTime;
    String endTime;
    float price;
    String status;
    boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public float getPrice() {
        return price;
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
}
