package com.brivadex.qm.my.myenum;

/**
 * Reordering these constants changes their ordinal() and compareTo results.
 */
public enum BusiCerEnum {
    YingYeZhiZhao,        //营业执照
    ZuziJigou,            //组织机构代码证
    Suiwu,                //税务登记证
    BankKaiHuZhengM,    //开户许可证明
    VeriIdZM,            //身份证正面
    VeriIdFM;            //身份证反面
}
