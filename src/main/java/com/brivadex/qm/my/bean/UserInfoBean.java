/*
 * Holds a user's profile, account and contact data behind getters, and turns the stored sex code
 * into a localized label. It implements Serializable, so an instance can be passed whole through
 * Java serialization provided its PicBean avatar, when non-null, is serializable too.
 */
package com.brivadex.qm.my.bean;

import android.content.Context;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PicBean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    String username;
    String phone;
    PicBean avatar;
    String sex;
    String qmNumber;
    String area;
    String email;
    int    level;
    int    integral;
    /**
     * A float balance keeps only about seven significant digits, so amounts with many digits lose
     * precision.
     */
    float  balance;
    String qrCode;
    String nickname;
    String signature;
    String yunXinPassword;
    String parentId;
    String id;

    /**
     * Maps the code by exact string match: "0" gives R.string.unknown and "1" gives R.string.man.
     * Anything else, including null or "2", falls through to R.string.women.
     */
    public String getTheSex(Context context) {
        if ("0".equals(sex)) {
            return context.getString(R.string.unknown);
        } else if ("1".equals(sex)) {
            return context.getString(R.string.man);
        } else {
            return context.getString(R.string.women);
        }
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public PicBean getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getQmNumber() {
        return qmNumber;
    }

    public String getArea() {
        return area;
    }

    public String getEmail() {
        return email;
    }

    public int getLevel() {
        return level;
    }

    public int getIntegral() {
        return integral;
    }

    public float getBalance() {
        return balance;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public String getYunXinPassword() {
        return yunXinPassword;
    }

    public String getParentId() {
        return parentId;
    }

    public String getId() {
        return id;
    }
}
