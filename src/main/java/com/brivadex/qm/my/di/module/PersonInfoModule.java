/*
 * Dagger module storing one LoadPersonInfoView; its provider returns that same reference on each
 * call, with no copying, wrapping or null check of its own.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadPersonInfoView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the LoadPersonInfoView passed at construction to every injection point.
 */
@Module
public class PersonInfoModule {

    LoadPersonInfoView loadPersonInfoView;

    public PersonInfoModule(LoadPersonInfoView loadPersonInfoView) {
        this.loadPersonInfoView = loadPersonInfoView;
    }

    @Provides
    public LoadPersonInfoView provideGetPersonInfoView(){
        return loadPersonInfoView;
    }

}
