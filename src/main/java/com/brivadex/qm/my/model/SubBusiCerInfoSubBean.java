/*
 * Holds the request data for submitBusiCerInfo as strings: company, legal person, tax and bank
 * account details, plus a list of pictures. Callers fill it through setters, and
 * SubBusiCerInfoModel sends it as is. The class has no getters, validation or defaults, so any
 * field left unset stays null. Each picture entry is a UserPicInfoBean that pairs a type string
 * with a PicInfoBean recording the image's bucket, key and url.
 */
package com.brivadex.qm.my.model;

import java.util.List;

public class SubBusiCerInfoSubBean {

    /**
     * The fields are package-private, so classes in com.brivadex.qm.my.model can also assign them
     * directly without going through the setters.
     */
    String authType;                        //-认证类型
    String businessLicense;                //-营业执照号码
    String companyAddress;                //-公司注册地址
    String companyName;                    //-公司名称
    String city;                            //-城市
    String parentBankName;                //-开户行：总行
    String bankName;                      //-开户行：分行
    String identityType;                  //-身份证类型
    String legalIds;                      //-法人身份证号码
    String legalName;                          //-法人姓名
    String legalPhone;                         // 法人手机号
    String province;                      //-开户行：省
    String taxRegister;                    //-税务登记证号
    String unionBank;                    //联行号
    String uniCredit;                     //统一社会信用代码
    String accountNo;                     //银行账号
    String organizationCode;
    /**
     * The setter stores the caller's list reference rather than a copy, so entries added to that
     * list afterwards also become part of this bean.
     */
    List<UserPicInfoBean> userPicList;             // 图片列表

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setUserPicList(List<UserPicInfoBean> userPicList) {
        this.userPicList = userPicList;
    }

    /**
     * This class is static nested, so pictures can be built without an outer
     * SubBusiCerInfoSubBean; each one is filled with setPicture and setPicType.
     */
    public static class UserPicInfoBean {
        PicInfoBean picture;
        String picType;                   //图片类型

        public void setPicture(PicInfoBean picture) {
            this.picture = picture;
        }

        public void setPicType(String type) {
            this.picType = type;
        }

    }

    /**
     * Each setter only assigns its value. This class requires none of bucket, key or url, so a
     * partly filled picture is accepted.
     */
    public static class PicInfoBean {

        String bucket;    //图片所属仓库名
        String key;        //图片在七牛中的key
        String url;

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setLegalIds(String legalIds) {
        this.legalIds = legalIds;
    }

    public void setUnionBank(String unionBank) {
        this.unionBank = unionBank;
    }

    public void setParentBankName(String parentBankName) {
        this.parentBankName = parentBankName;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUniCredit(String uniCredit) {
        this.uniCredit = uniCredit;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setTaxRegister(String taxRegister) {
        this.taxRegister = taxRegister;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
}
