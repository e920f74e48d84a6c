package com.brivadex.qm.my.myenum;

/**
 * Names mix lower and upper case, and name() returns them exactly as written.
 */
public enum UserRoleEnum {
    //警察  权益卡 普通用户 商家 admin
    police_user,
    entitlement_card,
    APP_DEVELOPER_MODE,
    domicile_police_user,
    normal_user,
    merchant_user,
    ROLE_ADMIN
}
