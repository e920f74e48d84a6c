/*
 * Dagger module that binds RequestOrderParView to the instance given in its constructor and
 * returns that reference on every provide call.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.RequestOrderParView;

import dagger.Provides;

@dagger.Module
public class RequestOrderParModule {
    RequestOrderParView orderParView;

    public RequestOrderParModule(RequestOrderParView orderParView) {
        this.orderParView = orderParView;
    }

    @Provides
    public RequestOrderParView provideOrderParView() {
        return orderParView;
    }

}
