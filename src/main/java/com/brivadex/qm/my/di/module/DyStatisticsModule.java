/*
 * Supplies Dagger with the LoadDyStatisticView given to the constructor through
 * provideGetDyStatisticsView, returning that same stored instance each time.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadDyStatisticView;

import dagger.Module;
import dagger.Provides;

@Module
public class DyStatisticsModule {

    LoadDyStatisticView statisticView;

    public DyStatisticsModule(LoadDyStatisticView statisticView) {
        this.statisticView = statisticView;
    }

    @Provides
    public LoadDyStatisticView provideGetDyStatisticsView(){
        return statisticView;
    }

}
