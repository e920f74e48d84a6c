package com.brivadex.qm.message.chat.main.bean;

import com.brivadex.qm.booking.bean.PicBean;

import java.io.Serializable;

/**
 * One phone contact: name, number, its MD5 (what is uploaded) and the initial it is listed under. After the upload
 * answers, a contact whose number belongs to a registered user also carries that user's id, nickname and avatar.
 */
public class PhoneContactsBean implements Serializable {
    String name;
    String telPhone;
    String phoneMd5;
    String pinyin;
    String remark;
    String id;
    String nickname;
    PicBean avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getPhoneMd5() {
        return phoneMd5;
    }

    public void setPhoneMd5(String phoneMd5) {
        this.phoneMd5 = phoneMd5;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public PicBean getAvatar() {
        return avatar;
    }

    public void setAvatar(PicBean avatar) {
        this.avatar = avatar;
    }
}
