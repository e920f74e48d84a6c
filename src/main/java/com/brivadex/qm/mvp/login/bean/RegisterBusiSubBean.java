package com.brivadex.qm.mvp.login.bean;

/**
 * Body of admin/register/company: the merchant account's user name and password.
 */
public class RegisterBusiSubBean {
    String username;
    String password;

    public RegisterBusiSubBean(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
