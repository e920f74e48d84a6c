/*
 * Record of a user's part in an activity, with the nested ActivityBean itself. It adds payment and
 * refund fields to the documented payload. isPayActivites, isHadPayMent and isEffectiveYes each
 * compare one string flag with a fixed code.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.explore.bean.ActivityBean;

public class MyActivityBean {
    /**
     * "id": "string",
     * "createdTime": "2019-07-17T08:26:28.619Z",
     * "activityId": "string",
     * "userId": "string",
     * "type": "string",
     * "status": "string",
     * "effective": "string",
     * "avatar": {
     * "bucket": "string",
     * "key": "string",
     * "url": "string"
     * },
     * "nickname": "string",
     * "phone": "string",
     * "sex": "string",
     * "level": 0
     */


    String id;
    String createdTime;
    String activityId;
    String userId;
    /**
     * type and status are string codes, compared as text.
     */
    String type;//0报名、1分享、2点赞、3收藏、4评论
    String status;//0有效、1无效
    String effective;//0有效、1无效
    AvatarBean avatar;
    String nickname;
    String phone;
    String sex;
    int level;


    String userOrderId;
    double payAmount;
    String payFlag;//0待付款、1已付款
    String tollFlag;//是否收费 0是、1否
    String userPayRecordId;

    /**
     * refundFlag and refundAmount have getters but are not used by any method in this class.
     */
    String refundFlag;//退款标记作废字段 0已退款、1
    String refundAmount;//退款标记作废字段 0已退款、1

    ActivityBean activity;

    /**
     * True only when tollFlag equals "0", which the field comment marks as a charged activity. "1"
     * or null gives false.
     */
    public boolean isPayActivites(){
        if("0".equals(tollFlag)){
            return true;
        }
        return false;
    }

    /**
     * True only when payFlag is exactly "1". Null gives false.
     */
    public boolean isHadPayMent(){
        if("1".equals(payFlag)){
            return true;
        }
        return false;
    }



    /**
     * True only when effective equals "0". null or "1" gives false.
     */
    public boolean isEffectiveYes(){
        if("0".equals(effective)){
            return true;
        }
        return false;
    }
    public String getId() {
        return id;
    }

    public String getCreatedTime() {
        return createdTime;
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

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public String getTollFlag() {
        return tollFlag;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public String getUserPayRecordId() {
        return userPayRecordId;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    /**
     * Static nested avatar type that maps only url.
     */
    public static class AvatarBean {
        /**
         * "url": "string"
         */
        String url;

        public String getUrl() {
            return url;
        }

    }
}
