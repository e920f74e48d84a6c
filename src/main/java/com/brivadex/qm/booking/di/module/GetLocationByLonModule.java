/*
 * Dagger module holding a GetLocationByLonView from its constructor and returning that same
 * reference from its provider, with no copying or checks of its own.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.GetLocationByLonView;

import dagger.Provides;

@dagger.Module
public class GetLocationByLonModule {
    GetLocationByLonView locationByLonView;

    public GetLocationByLonModule(GetLocationByLonView locationByLonView) {
        this.locationByLonView = locationByLonView;
    }

    @Provides
    public GetLocationByLonView provideGetLocationByLonView() {
        return locationByLonView;
    }

}
