/*
 * MVP view callback that delivers the loaded location district lookup result.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.LocationDistrictStrBean;

public interface LocationDistrictView extends MvpView{

    void loadDistrictResult(LocationDistrictStrBean data);
}
