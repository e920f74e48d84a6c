/*
 * Holds a LoadAllDyDataView supplied at construction and provides it, through the method named
 * providePersonDyByIdView, wherever that view type is injected.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.LoadAllDyDataView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadAllDyDataModule {
    LoadAllDyDataView loadAllDyDataView;

    public LoadAllDyDataModule(LoadAllDyDataView loadAllDyDataView) {
        this.loadAllDyDataView = loadAllDyDataView;
    }

    @Provides
    public LoadAllDyDataView providePersonDyByIdView() {
        return loadAllDyDataView;
    }
}
