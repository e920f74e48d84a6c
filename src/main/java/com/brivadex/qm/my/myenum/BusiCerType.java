/*
 * Maps each business certificate kind to a string code from "1" to "9". The codes are not in
 * declaration order: ICP is "6" and INDUSTRYLICENSE is "7".
 */
package com.brivadex.qm.my.myenum;

public interface BusiCerType {

    //营业执照
    String BUSINESSLICENSE = "1";
    //    * 组织机构代码证
    String ORGANIZATIONCODE = "2";
    //    * 税务登记证
    String TAXREGISTER = "3";
    //    * 开户许可证
    String BANKACCOUNTSPERMITS = "4";
    //    * 统一社会信用代码证书
    String INSTITUTIONALCREDITCODE = "5";
//    * 网络文化经营许可证
    String INDUSTRYLICENSE = "7";
//    * 电信业务经营许可证
    String ICP = "6";
//    * 身份证
    String IDCARD_FRONT = "8";
    /**
     * The back side of the ID card, paired with IDCARD_FRONT.
     */
    String IDCARD_BACK = "9";
}
