/*
 * Read-only holder for account details: user names, real name, nickname, sex, phone, ids,
 * department, client id, authorities and exp. Each field has a getter. There are no setters or
 * constructor logic, so values arrive only through writes to the package-private fields or through
 * reflection. Any value that is never set stays null.
 */
package com.brivadex.qm.mvp.bean;

import java.util.List;

public class CheckAccessTokenBean {
    List<String> authorities;
    String user_name;
    String realName;
    String sex;
    String phone;
    String nickname;
    String id;
    String dept_id;
    String username;
    String client_id;
    String exp;

    public String getUser_name() {
        return user_name;
    }

    public String getSex() {
        return sex;
    }

    public List<String> getAuthorities() {
        return authorities;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getId() {
        return id;
    }

    public String getExp() {
        return exp;
    }

    public String getDept_id() {
        return dept_id;
    }

    public String getUsername() {
        return username;
    }

    public String getClient_id() {
        return client_id;
    }


}
