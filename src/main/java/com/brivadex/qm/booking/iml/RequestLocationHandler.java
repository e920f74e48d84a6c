/*
 * Callback that delivers an AMapLocation result from a location request.
 */
package com.brivadex.qm.booking.iml;

import com.amap.api.location.AMapLocation;

public interface RequestLocationHandler {
    void onLocationRequest(AMapLocation aMapLocation);
}
