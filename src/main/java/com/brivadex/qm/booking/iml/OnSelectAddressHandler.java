/*
 * Callbacks for picking an AMap PoiItem or for choosing not to display one.
 */
package com.brivadex.qm.booking.iml;

import com.amap.api.services.core.PoiItem;

public interface OnSelectAddressHandler {
    void onItemClick(PoiItem poiItem);
    void onNoDisplayClick();
}
