/*
 * Callbacks for a district picker: a full province-city-district choice, or a single district.
 */
package com.brivadex.qm.window.impl;

import com.brivadex.qm.booking.bean.LocationDistrictBean;

public interface OnDistrictClickHandler {

    void onDistrictsClick(LocationDistrictBean province, LocationDistrictBean city, LocationDistrictBean district);

    void onSelected(LocationDistrictBean district);
}
