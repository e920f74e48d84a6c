/*
 * Dagger module that provides the LoadCountDataView passed to its constructor, returning the same
 * stored reference on every provision without checking it.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.pingan.view.LoadCountDataView;

import dagger.Provides;

@dagger.Module
public class LoadMyPointModule {
    LoadCountDataView loadCountDataView;

    public LoadMyPointModule(LoadCountDataView loadCountDataView) {
        this.loadCountDataView = loadCountDataView;
    }

    @Provides
    public LoadCountDataView provideLoadCountDataView() {
        return loadCountDataView;
    }
}
