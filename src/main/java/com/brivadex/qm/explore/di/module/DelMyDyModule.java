/*
 * Keeps the single DelMyDyView passed to its constructor and supplies that instance whenever the
 * graph needs a DelMyDyView.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.DelMyDyView;

import dagger.Module;
import dagger.Provides;

@Module
public class DelMyDyModule {
    DelMyDyView delMyDyView;

    public DelMyDyModule(DelMyDyView delMyDyView) {
        this.delMyDyView = delMyDyView;
    }

    @Provides
    public DelMyDyView provideDelMyDyView() {
        return delMyDyView;
    }
}
