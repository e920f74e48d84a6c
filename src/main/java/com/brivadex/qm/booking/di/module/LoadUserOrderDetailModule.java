/*
 * Dagger module that holds a LoadUserOrderDetailView given at construction and provides that same
 * instance wherever the component injects it.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadUserOrderDetailView;

import dagger.Provides;

@dagger.Module
public class LoadUserOrderDetailModule {
    LoadUserOrderDetailView loadUserOrderDetailView;

    public LoadUserOrderDetailModule(LoadUserOrderDetailView loadUserOrderDetailView) {
        this.loadUserOrderDetailView = loadUserOrderDetailView;
    }

    @Provides
    public LoadUserOrderDetailView provideUserOrderDetailView() {
        return loadUserOrderDetailView;
    }
}
