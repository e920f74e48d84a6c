/*
 * Dagger module that provides the LoadUserPayInfoView passed to its constructor, kept in a
 * package-visible field.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadUserPayInfoView;

import dagger.Provides;

@dagger.Module
public class LoadUserPayInfoModule {
    LoadUserPayInfoView userPayInfoView;

    public LoadUserPayInfoModule(LoadUserPayInfoView userPayInfoView) {
        this.userPayInfoView = userPayInfoView;
    }

    @Provides
    public LoadUserPayInfoView provideUserPayInfoView() {
        return userPayInfoView;
    }

}
