/*
 * Plain holder of a position: province and city names plus latitude and longitude as doubles, each
 * with a getter and setter and no checks.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;

/**
 * The user's last known position: province (setter spelled setPrvince), city and coordinates.
 */
public class LocationBean implements Serializable {
    String prvince;
    String city;
    /**
     * Coordinates stay 0.0 when never set, which is a real point, so a zero pair looks the same as
     * an unset location.
     */
    double latitude;
    double longitude;

    public String getPrvince() {
        return prvince;
    }

    public void setPrvince(String prvince) {
        this.prvince = prvince;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
