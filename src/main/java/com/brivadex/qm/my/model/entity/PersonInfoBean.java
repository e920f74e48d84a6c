/*
 * Holds editable profile fields and a nested avatar reference, set through setters only; nothing
 * in this class reads the values back.
 */
package com.brivadex.qm.my.model.entity;

public class PersonInfoBean {
    String nickname;
    String sex;
    String signature;
    String area;
    AvatarBean avatar;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(AvatarBean avatar) {
        this.avatar = avatar;
    }

    /**
     * The avatar is stored as a bucket and key pair, not as a ready address, so whatever shows it
     * must combine the two.
     */
    public static class AvatarBean {
        String bucket;
        String key;

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
