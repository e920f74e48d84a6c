/*
 * Dagger module that supplies a LoadBusiOrderDetailView passed in at construction, storing it
 * without checks and returning the same reference each time it is provided.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.business.view.LoadBusiOrderDetailView;

import dagger.Provides;

@dagger.Module
public class LoadBusiOrderDetailInfoModule {
    LoadBusiOrderDetailView orderDetailView;

    public LoadBusiOrderDetailInfoModule(LoadBusiOrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;
    }

    @Provides
    public LoadBusiOrderDetailView provideBusiOrderDetailInfoView() {
        return orderDetailView;
    }
}
