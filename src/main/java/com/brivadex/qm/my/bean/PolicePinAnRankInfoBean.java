/*
 * Holds one entry of a ranking list as plain fields with getters only: identity, department,
 * level, a bean count, profile text and an avatar with three image URLs. Fields are
 * package-private and there are no setters, so only code in this package or reflective population
 * can fill them. Any field never filled reads as null.
 */
package com.brivadex.qm.my.bean;

public class PolicePinAnRankInfoBean {
    AvatarBean avatar;
    String    date;
    String    deptId;
    String    deptName;
    String    generateLogId;
    String    id;
    String    level;
    String    nickname;
    /**
     * Kept as text, so callers that compare or sum it must parse it first.
     */
    String    pingAnBeanNumber;
    String    signature;
    String    type;
    String    userId;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getGenerateLogId() {
        return generateLogId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getLevel() {
        return level;
    }

    public String getPingAnBeanNumber() {
        return pingAnBeanNumber;
    }

    public String getDate() {
        return date;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public AvatarBean getAvatar() {
        return avatar;
    }

    public class AvatarBean {
        String url;
        String urlOfThumb200;
        String urlOfThumb80;

        public String getUrl() {
            return url;
        }

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }

        public String getUrlOfThumb80() {
            return urlOfThumb80;
        }
    }
}
