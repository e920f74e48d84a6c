/*
 * Supplies Dagger with the LoadBusinessInfoView given to the constructor through
 * provideLoadBusinessInfoView, returning that same stored instance each time it is requested.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadBusinessInfoView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadBusiInfoModule {

    LoadBusinessInfoView loadBusinessInfoView;

    public LoadBusiInfoModule(LoadBusinessInfoView loadBusinessInfoView) {
        this.loadBusinessInfoView = loadBusinessInfoView;
    }

    @Provides
    public LoadBusinessInfoView provideLoadBusinessInfoView(){
        return loadBusinessInfoView;
    }

}
