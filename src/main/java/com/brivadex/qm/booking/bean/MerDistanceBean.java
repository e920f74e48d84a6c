package com.brivadex.qm.booking.bean;

import java.io.Serializable;

/**
 * The distance from the delivery address to the merchant and whether it lies within the merchant's delivery range.
 */
public class MerDistanceBean implements Serializable {
    double distance;
    boolean inDeliveryRange;

    public double getDistance() {
        return distance;
    }

    public boolean isInDeliveryRange() {
        return inDeliveryRange;
    }
}
