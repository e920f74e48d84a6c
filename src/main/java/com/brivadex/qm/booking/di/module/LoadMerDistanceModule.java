/*
 * Dagger module that keeps a LoadMerDistanceView from its constructor and returns that exact
 * reference from its provider.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadMerDistanceView;

import dagger.Provides;

@dagger.Module
public class LoadMerDistanceModule {
    LoadMerDistanceView loadMerDistanceView;

    public LoadMerDistanceModule(LoadMerDistanceView loadMerDistanceView) {
        this.loadMerDistanceView = loadMerDistanceView;
    }

    @Provides
    public LoadMerDistanceView provideMerDistance() {
        return loadMerDistanceView;
    }
}
