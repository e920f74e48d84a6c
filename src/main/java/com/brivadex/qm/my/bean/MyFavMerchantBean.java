/*
 * Favourite merchant record with name, ratings, opening times, coordinates and nested photo and
 * category lists. isMallFlag turns the mallFlag string code into a boolean. The nested types carry
 * list items that each expose only their own getters.
 */
package com.brivadex.qm.my.bean;

import java.util.List;

/***
 *
 * 商家的信息
 *
 *
 */

public class MyFavMerchantBean {

    /**
     * "id": "string",
     * "createdTime": "2019-07-19T02:59:53.013Z",
     * "userId": "string",
     * "merchantId": "string",
     * "type": "string",
     * "name": "string",
     * "logoAvatar": {
     * "bucket": "string",
     * "key": "string",
     * "url": "string"
     * },
     * "monthlySales": 0,
     * "score": "string",
     * "scorePeopleNumber": 0,
     * "averagePrice": "string",
     * "startTime": "2019-07-19T02:59:53.013Z",
     * "endTime": "2019-07-19T02:59:53.013Z",
     * "coverPhotoList": [
     * {
     * "bucket": "string",
     * "key": "string",
     * "url": "string"
     * }
     * ],
     */
    String id;
    String type;
    String name;
    int monthlySales;
    /**
     * score and averagePrice are floats, while the sample above shows them as strings, so the
     * mapping must turn those strings into numbers.
     */
    float score;
    int scorePeopleNumber;
    float averagePrice;
    String startTime;
    String endTime;
    List<CoverPhotoListBean> coverPhotoList;

    /**
     * lon and lat are doubles, left at 0.0 if the payload has no coordinates.
     */
    double lon;
    double lat;

    /**
     * status, lockFlag and mallFlag are single-character string codes.
     */
    String status;//0营业中、1打烊中、2装修中
    String lockFlag;//0锁定、1不锁定
    String mallFlag;//0签约铺、1非签约铺
    String distance;//描述距离

    List<CategoryBean> categoryList;

    /**
     * True only when mallFlag equals "0", which the field comment marks as a signed shop. null,
     * "1" or any other value gives false.
     */
    public boolean isMallFlag(){
        if("0".equals(mallFlag)){
            return true;
        }
        return false;
    }
    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getMonthlySales() {
        return monthlySales;
    }

    public float getScore() {
        return score;
    }

    public int getScorePeopleNumber() {
        return scorePeopleNumber;
    }

    public float getAveragePrice() {
        return averagePrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<CoverPhotoListBean> getCoverPhotoList() {
        return coverPhotoList;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getStatus() {
        return status;
    }

    public String getLockFlag() {
        return lockFlag;
    }

    public String getMallFlag() {
        return mallFlag;
    }

    public String getDistance() {
        return distance;
    }

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    /**
     * Static nested holder whose only mapped field is url. The getter comes before the field,
     * which has no effect on how it works.
     */
    public static class CoverPhotoListBean {
        /**
         * "bucket": "string",
         * "key": "string",
         * "url": "string"
         */

        public String getUrl() {
            return url;
        }

        String url;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an outer MyFavMerchantBean and
     * cannot be built without one.
     */
    public class CategoryBean {
        /**
         * "id": "string",
         * "name": "string"
         */

        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Static nested type with the same single url field as CoverPhotoListBean.
     */
    public static class LogoAvatarBean {
        /**
         * "bucket": "string",
         * "key": "string",
         * "url": "string"
         */

        public String getUrl() {
            return url;
        }

        String url;


    }
}
