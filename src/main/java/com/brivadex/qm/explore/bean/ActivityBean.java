/*
 * Holds one activity as read from the server: its times, place, capacity, price, texts, status,
 * initiator and the users who applied. Fields are package-private and exposed through getters, and
 * status is the only one with a setter. A few getters add logic: getActivityStatus maps the
 * effective and status codes to a label, and getLon, getLat and getDetail replace missing values
 * and store the replacement. The class and every nested bean are Serializable, so the whole tree
 * can be serialized together.
 */
package com.brivadex.qm.explore.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ActivityBean implements Serializable {

    String id;
    String day;
    String startTime;
    String endTime;
    String applyStartDateTime;
    String applyEndDateTime;
    String type;
    String categoryId;
    String categoryName;
    String province;
    String city;
    String area;
    String street;
    String address;
    /**
     * lon and lat stay null when absent until getLon or getLat fills them with zero.
     */
    BigDecimal lon;
    BigDecimal lat;
    String addressShortName;
    String merchantId;
    /**
     * totalNumber and applyNumber are primitive ints, so absent values read as 0.
     */
    int totalNumber;
    int applyNumber;
    String sexRestrict;
    String tollFlag;
    BigDecimal averagePrice;
    String explanation;
    String detail;
    String rule;
    /**
     * getActivityStatus reads this code, and only "0" through "5" have their own labels.
     */
    String status;
    /**
     * When this is "1", it overrides status entirely in getActivityStatus.
     */
    String effective;
    String createdTime;
    String geoCode;
    String initiatorUserType;
    String initiatorUserId;
    initiatorAvatarBean initiatorAvatar;
    String initiatorNickname;
    String initiatorPhone;
    String initiatorSex;
    String initiatorLevel;
    List<ApplyUserBean> applyUserList;

    /**
     * Checks effective first, and "1" returns signing_none whatever status holds. Otherwise status
     * "0" through "5" map to signing_up, signing_end, signing_many, signing_start, signing_cancel
     * and signing_complete, while null or any other value gives signing_none. For example,
     * effective "0" with status "3" gives signing_start.
     */
    public String getActivityStatus(Context context) {
        if ("1".equals(effective)) {
            return context.getString(R.string.signing_none);
        }
        if ("0".equals(status)) {
            return context.getString(R.string.signing_up);
        }
        if ("1".equals(status)) {
            return context.getString(R.string.signing_end);
        }
        if ("2".equals(status)) {
            return context.getString(R.string.signing_many);
        }
        if ("3".equals(status)) {
            return context.getString(R.string.signing_start);
        }
        if ("4".equals(status)) {
            return context.getString(R.string.signing_cancel);
        }
        if ("5".equals(status)) {
            return context.getString(R.string.signing_complete);
        }
        return context.getString(R.string.signing_none);
    }

    public String getId() {
        return id;
    }

    public String getDay() {
        return day;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getApplyStartDateTime() {
        return applyStartDateTime;
    }

    public String getApplyEndDateTime() {
        return applyEndDateTime;
    }

    public String getType() {
        return type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public BigDecimal getLon() {
        // A missing longitude is replaced with zero and stored, so the field and later calls
        // return the same BigDecimal.
        if (lon == null) {
            lon = new BigDecimal(0);
        }
        return lon;
    }

    public BigDecimal getLat() {
        // A missing latitude gets the same zero default as in getLon, which is also stored.
        if (lat == null) {
            lat = new BigDecimal(0);
        }
        return lat;
    }

    public String getAddressShortName() {
        return addressShortName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getApplyNumber() {
        return applyNumber;
    }

    public String getSexRestrict() {
        return sexRestrict;
    }

    public String getTollFlag() {
        return tollFlag;
    }

    public BigDecimal getAveragePrice() {
        return averagePrice;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getDetail() {
        // When StringUtil.isEmpty reports detail empty, the field is overwritten with "" and kept,
        // so later reads see that string.
        if (StringUtil.isEmpty(detail)) {
            detail = "";
        }
        return detail;
    }

    public String getRule() {
        return rule;
    }

    public String getStatus() {
        return status;
    }

    public String getEffective() {
        return effective;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public List<ApplyUserBean> getApplyUserList() {
        return applyUserList;
    }

    /**
     * getActivityStatus reads the new value on its next call.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public String getInitiatorUserType() {
        return initiatorUserType;
    }

    public String getInitiatorUserId() {
        return initiatorUserId;
    }

    public initiatorAvatarBean getInitiatorAvatar() {
        return initiatorAvatar;
    }

    public String getInitiatorNickname() {
        return initiatorNickname;
    }

    public String getInitiatorPhone() {
        return initiatorPhone;
    }

    public String getInitiatorSex() {
        return initiatorSex;
    }

    public String getInitiatorLevel() {
        return initiatorLevel;
    }

    /**
     * Only url is exposed here; bucket and key have no getters.
     */
    public static class initiatorAvatarBean implements Serializable {
        String url;
        String bucket;
        String key;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds one applicant entry of applyUserList, read through getters only.
     */
    public static class ApplyUserBean implements Serializable {
        String id;
        String activityId;
        String userId;
        String type;
        String status;
        String effective;
        AvatarBean avatar;
        String phone;
        String nickname;
        String sex;
        String level;

        /**
         * "1" gives nav_man and "2" gives nav_women. Null or any other sex value returns null, so
         * callers must handle a missing drawable.
         */
        public Drawable getSexDrawable(Context context) {
            if ("1".equals(sex)) {
                return context.getResources().getDrawable(R.mipmap.nav_man);
            } else if ("2".equals(sex)) {
                return context.getResources().getDrawable(R.mipmap.nav_women);
            } else {
                return null;
            }
        }

        /**
         * Returns true only when type equals "0"; null or any other value gives false.
         */
        public boolean isAuthor() {
            if ("0".equals(type)) {
                return true;
            } else {
                return false;
            }
        }

        public String getId() {
            return id;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getUserId() {
            return userId;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getEffective() {
            return effective;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevel() {
            return level;
        }
    }

    /**
     * Holds an applicant's avatar, with the same three fields as initiatorAvatarBean, of which
     * only url is exposed.
     */
    public static class AvatarBean implements Serializable {
        String url;
        String key;
        String bucket;

        public String getUrl() {
            return url;
        }
    }
}
