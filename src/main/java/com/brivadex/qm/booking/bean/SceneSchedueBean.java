/*
 * Holds one day's venue schedule for a merchant and category: a list of time labels, plus a list
 * of sites that each carry their own time slots. The outer bean and the site bean have getters
 * only, and their package-private fields have no constructor, so only code in this package or
 * reflection can fill them. A slot's checked state is the one value with a setter. Both nested
 * types are non-static inner classes, so each instance needs an enclosing SceneSchedueBean.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SceneSchedueBean {
    String merchantId;
    String categoryId;
    String day;
    List<String> timeList;

    List<VenueSiteScheduleBean> venueSiteList;


    public String getMerchantId() {
        return merchantId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDay() {
        return day;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    public List<VenueSiteScheduleBean> getVenueSiteList() {
        return venueSiteList;
    }

    public class VenueScheduleBean implements Serializable
    {
        String id;
        String type;
        String startTime;
        String endTime;
        String name;
        BigDecimal price;

        String bookingFlag;

        /**
         * The only slot field callers can change, through setCheck; a new slot starts unchecked.
         */
        boolean isCheck;

        String day;

        String status;

        /**
         * Returns true only when bookingFlag is exactly "0"; null or any other value, such as "1",
         * gives false.
         */
        public boolean isFlag(){

            if("0".equals(bookingFlag))
            {
                return true;
            }

            return false;
        }

        int rowNumber;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getBookingFlag() {
            return bookingFlag;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getDay() {
            return day;
        }

        public String getStatus() {
            return status;
        }

        public int getRowNumber() {
            return rowNumber;
        }
    }


    /**
     * Site row; its price is a plain String, unlike the BigDecimal price on each slot.
     */
    public class VenueSiteScheduleBean {
        String id;
        String merchantId;
        String categoryId;
        String type;
        String name;
        String price;
        String status;

        /**
         * Slots of this site, in list order; nothing here creates the list, so it may be null.
         */
        List<VenueScheduleBean> venueScheduleList;

        public String getName() {
            return name;
        }

        public List<VenueScheduleBean> getVenueScheduleList() {
            return venueScheduleList;
        }

        public String getId() {
            return id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }
    }


}
