/*
 * Dagger module that stores one ChangeUserInfoView and returns it unchanged from
 * provideGetUserInfoView; SetNameInfoModule binds the same view type the same way.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.ChangeUserInfoView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the ChangeUserInfoView passed at construction to every injection point.
 */
@Module
public class SetLocationModule {

    ChangeUserInfoView changeUserInfoView;

    public SetLocationModule(ChangeUserInfoView changeUserInfoView) {
        this.changeUserInfoView = changeUserInfoView;
    }

    @Provides
    public ChangeUserInfoView provideGetUserInfoView(){
        return changeUserInfoView;
    }

}
