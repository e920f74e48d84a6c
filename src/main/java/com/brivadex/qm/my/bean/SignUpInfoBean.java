/*
 * Read-only record of a sign-up: contact, type, an address split from province down to street plus
 * a free address line, coordinates, service detail, status strings and category ids, all exposed
 * through getters only.
 */
package com.brivadex.qm.my.bean;

import java.util.List;

public class SignUpInfoBean {
    String id;
    String name;
    String phone;
    String type;
    String province;
    String city;
    String area;
    String street;
    String address;
    /**
     * lat and lon are primitives defaulting to 0.0, so a missing coordinate and a real 0.0 look
     * the same.
     */
    double lat;
    double lon;
    String serviceDetail;
    String processFlag;
    String passFlag;
    String rejectMsg;
    /**
     * May be null rather than empty when absent, so callers that iterate it need a null check.
     */
    List<String> categoryIdList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getServiceDetail() {
        return serviceDetail;
    }

    public String getProcessFlag() {
        return processFlag;
    }

    public String getPassFlag() {
        return passFlag;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public List<String> getCategoryIdList() {
        return categoryIdList;
    }
}
