/*
 * Holds one user's payment-account record: flags for card and phone binding, face and real-name
 * checks and contract signing, plus member type, balance, points, bank and card details, company
 * and legal-representative details, and a list of uploaded pictures. The flags are stored as
 * string codes, and the is... methods turn them into booleans by comparing them against fixed
 * literals. Each picture entry wraps a PictureBean that holds the image URLs.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and so are both nested picture classes, so the whole record, picture list
 * included, can be serialized as one object.
 */
public class UserPayInfoBean implements Serializable {

    /**
     * String status codes. The is... methods below treat "0" as the true state for bindCard,
     * bindPhone, faceVerify, signContract and realNameChek.
     */
    String bindCard;
    String bindPhone;
    String faceVerify;
    String signContract;
    String userPayId;
    String payPwd;
    String realNameChek;
    String safeCard;
    /**
     * The code "2" marks a business member in isBusinessMenber. Any other value, null included,
     * does not.
     */
    String memberType;
    String status;
    String userId;
    /**
     * A primitive field, so a record with no balance set reads 0.0 rather than null.
     */
    double availableBalance;
    String totalPoints;
    String withdrawFee;
    String idCard;
    String authType;
    String accountNo;
    String bankName;
    String identityType;
    String legalName;
    String contractNo;
    String legalIds;
    String organizationCode;
    String taxRegister;
    String unionBank;
    String city;
    String province;
    String parentBankName;
    String uniCredit;
    String companyName;
    String legalPhone;
    String businessLicense;
    String companyAddress;

    /**
     * Calling equals on the literal keeps this null-safe: a null memberType returns false instead
     * of throwing.
     */
    public boolean isBusinessMenber(){
        if("2".equals(memberType)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * True only for the exact string "0". Null, "1" or any other code gives false, and the other
     * flag checks follow the same rule.
     */
    public boolean isSignContract(){
        if("0".equals(signContract)){
            return true;
        }else{
            return false;
        }
    }

    public boolean isFaceVerify(){
        if("0".equals(faceVerify)){
            return true;
        }else{
            return false;
        }
    }

    public boolean isBindPhone(){
        if("0".equals(bindPhone)){
            return true;
        }else{
            return false;
        }
    }

    public boolean isBindCard(){
        if("0".equals(bindCard)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Reads realNameChek, whose name differs from this method's, so renaming either one means
     * updating the other.
     */
    public boolean isCheckRealName(){
        if("0".equals(realNameChek)){
            return true;
        }else{
            return false;
        }
    }

    String failReason;

    /**
     * The only setter in the class. Pass "0" to make isBindPhone return true without rebuilding
     * the record.
     */
    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getProvince() {
        return province;
    }

    public String getLegalIds() {
        return legalIds;
    }

    public String getUnionBank() {
        return unionBank;
    }

    public String getParentBankName() {
        return parentBankName;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getCity() {
        return city;
    }

    public String getUniCredit() {
        return uniCredit;
    }

    public String getBankName() {
        return bankName;
    }

    public String getTaxRegister() {
        return taxRegister;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAuthType() {
        return authType;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getIdCard() {
        return idCard;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stays null when no pictures were set, so callers should check it before iterating.
     */
    List<UserPictureBean> userPicList;

    public List<UserPictureBean> getUserPicList() {
        return userPicList;
    }

    public String getStatus() {
        return status;
    }

    public String getMemberType() {
        return memberType;
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * UserPayInfoBean and can only be created through one.
     */
    public class UserPictureBean implements Serializable {
        String id;
        String picType;

        PictureBean picture;

        public String getId() {
            return id;
        }

        public PictureBean getPicture() {
            return picture;
        }

        public String getPicType() {
            return picType;
        }
    }

    /**
     * Also an inner class: url and the two thumbnail fields are plain strings read through
     * getters, with no size check or fallback between them.
     */
    public class PictureBean implements Serializable{
        String urlOfThumb200;
        String urlOfThumb80;
        String url;
        String bucket;
        String key;

        public String getBucket() {
            return bucket;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }

        public String getUrlOfThumb80() {
            return urlOfThumb80;
        }

        public String getKey() {
            return key;
        }
    }
}
