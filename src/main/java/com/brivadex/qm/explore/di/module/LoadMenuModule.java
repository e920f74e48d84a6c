/*
 * Carries a LoadBookMenuView from the booking package, set at construction, and provides that one
 * instance to the components that include this module.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.booking.view.LoadBookMenuView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadMenuModule {
    LoadBookMenuView bookMenuView;

    public LoadMenuModule(LoadBookMenuView bookMenuView) {
        this.bookMenuView = bookMenuView;
    }

    @Provides
    public LoadBookMenuView provideGetBookMenuView() {
        return bookMenuView;
    }
}
