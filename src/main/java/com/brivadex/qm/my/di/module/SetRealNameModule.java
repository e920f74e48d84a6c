package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.SetRealNameView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the SetRealNameView passed at construction to every injection point.
 */
@Module
public class SetRealNameModule {

    SetRealNameView setRealNameView;

    public SetRealNameModule(SetRealNameView setRealNameView) {
        this.setRealNameView = setRealNameView;
    }

    @Provides
    public SetRealNameView provideRealNameView(){
        return setRealNameView;
    }

}
