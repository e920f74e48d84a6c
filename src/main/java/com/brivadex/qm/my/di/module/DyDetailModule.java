/*
 * Supplies Dagger with the DyDetailInfoView given to the constructor through
 * provideGetDyDetailView, returning the same stored instance each time.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.DyDetailInfoView;

import dagger.Module;
import dagger.Provides;

@Module
public class DyDetailModule {

    DyDetailInfoView dyDetailInfoView;

    public DyDetailModule(DyDetailInfoView dyDetailInfoView) {
        this.dyDetailInfoView = dyDetailInfoView;
    }

    @Provides
    public DyDetailInfoView provideGetDyDetailView(){
        return dyDetailInfoView;
    }

}
