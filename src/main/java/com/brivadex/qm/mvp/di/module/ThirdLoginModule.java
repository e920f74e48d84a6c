/*
 * Dagger module that returns the ThirdLoginView passed to its constructor, so that one view
 * instance is injected wherever the graph asks for it.
 */
package com.brivadex.qm.mvp.di.module;

import com.brivadex.qm.mvp.login.view.ThirdLoginView;

import dagger.Provides;

@dagger.Module
public class ThirdLoginModule {
    ThirdLoginView thirdLoginView;

    public ThirdLoginModule(ThirdLoginView thirdLoginView) {
        this.thirdLoginView = thirdLoginView;
    }

    @Provides
    public ThirdLoginView provideThirdLoginView() {

        return thirdLoginView;
    }

}
