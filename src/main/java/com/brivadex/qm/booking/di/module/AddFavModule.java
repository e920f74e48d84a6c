/*
 * Dagger module that returns the AddFavResultView given to its constructor, storing it as-is and
 * handing back the same reference on every provision.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.my.view.AddFavResultView;

import dagger.Provides;

@dagger.Module
public class AddFavModule {
    AddFavResultView addFavResultView;

    public AddFavModule(AddFavResultView addFavResultView) {
        this.addFavResultView = addFavResultView;
    }

    @Provides
    public AddFavResultView provideAddFavResultView() {
        return addFavResultView;
    }
}
