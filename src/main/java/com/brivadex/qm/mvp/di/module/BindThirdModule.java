/*
 * Dagger module that returns the BindThirdAccoumtView passed to its constructor, so that one view
 * instance is injected wherever the graph asks for it.
 */
package com.brivadex.qm.mvp.di.module;

import com.brivadex.qm.mvp.login.view.BindThirdAccoumtView;

import dagger.Provides;

@dagger.Module
public class BindThirdModule {
    BindThirdAccoumtView accoumtView;

    public BindThirdModule(BindThirdAccoumtView accoumtView) {
        this.accoumtView = accoumtView;
    }

    @Provides
    public BindThirdAccoumtView provideThirdAccoumtView() {
        return accoumtView;
    }
}
