/*
 * Data holder for a district query response: status, info, infocode and count kept as strings,
 * plus a list of DistrictsBean, exposed through getters only.
 */
package com.zenvero.zcstc.fingerdemo.bean;

import java.util.List;

public class DistrictsStrBean {

    String status;
    String info;
    String infocode;
    String count;
    List<DistrictsBean> districts;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getCount() {
        return count;
    }

    public String getInfocode() {
        return infocode;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

}
