/*
 * Holds one CreateActiSuccessView given at construction and hands that same instance to the
 * dependency graph whenever it is requested.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.CreateActiSuccessView;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateActiModule {
    CreateActiSuccessView actiSuccessView;

    public CreateActiModule(CreateActiSuccessView activityDetailView) {
        this.actiSuccessView = activityDetailView;
    }

    @Provides
    public CreateActiSuccessView prodiveGetCreateActiView() {
        return actiSuccessView;
    }
}
