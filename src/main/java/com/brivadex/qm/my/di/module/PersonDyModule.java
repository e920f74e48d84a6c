package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadPersonDyView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the LoadPersonDyView passed at construction to every injection point.
 */
@Module
public class PersonDyModule {

    LoadPersonDyView loadPersonDyView;

    public PersonDyModule(LoadPersonDyView loadPersonDyView) {
        this.loadPersonDyView = loadPersonDyView;
    }

    @Provides
    public LoadPersonDyView provideGetPersonDyView(){
        return loadPersonDyView;
    }

}
