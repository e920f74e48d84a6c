// Stand-in for the NetEase NIM UIKit location hook (com.netease.nim.uikit.api.model.location.LocationProvider).
package com.netease.nim.uikit.api.model.location;

import android.content.Context;

public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    /** Lets the user choose a place; the choice comes back through callback. */
    void requestLocation(Context context, Callback callback);

    /** Shows a received location. */
    void openMap(Context context, double longitude, double latitude, String address);
}
