/*
 * Request body for a paged shop search: a Page with the current page number and page size, and a
 * Condition holding the filters as strings plus an array of category ids. Both parts are set only
 * through setters. Any field left unset stays null, or 0 for the page numbers.
 */
package com.brivadex.qm.booking.model.entity;


/**
 * Request body of the shop/venue list: page and condition (type, name, categories, place, user position, sorting, filters).
 */
public class BusiShopDataSubBean {
    Page page;
    Condition condition;

    public void setPage(Page page) {
        this.page = page;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public static class Condition {
        String type;
        String name;
        /**
         * A plain array rather than a List, so callers convert collections before setting it.
         */
        String[] categoryIdList;
        String city;
        String area;
        /**
         * Position and radius are strings, unlike ScreenMenuBean's double lat and lon, so numbers
         * must be turned into text, for example with String.valueOf, before setting.
         */
        String userLat;
        String userLon;
        String orderByDistance;
        String radius;
        String parkFlag;
        String invoiceFlag;
        String weiFlag;

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCategoryIdList(String[] categoryIdList) {
            this.categoryIdList = categoryIdList;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setUserLat(String userLat) {
            this.userLat = userLat;
        }

        public void setUserLon(String userLon) {
            this.userLon = userLon;
        }

        public void setOrderByDistance(String orderByDistance) {
            this.orderByDistance = orderByDistance;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public void setParkFlag(String parkFlag) {
            this.parkFlag = parkFlag;
        }

        public void setInvoiceFlag(String invoiceFlag) {
            this.invoiceFlag = invoiceFlag;
        }

        public void setWeiFlag(String weiFlag) {
            this.weiFlag = weiFlag;
        }
    }

    public static class Page {
        /**
         * current and size are ints that default to 0, so set both before sending.
         */
        int current;
        int size;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
