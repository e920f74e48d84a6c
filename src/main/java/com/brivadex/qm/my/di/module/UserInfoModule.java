package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadUserInfoView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the LoadUserInfoView passed at construction to every injection point.
 */
@Module
public class UserInfoModule {

    LoadUserInfoView loadUserInfoView;

    public UserInfoModule(LoadUserInfoView loadUserInfoView) {
        this.loadUserInfoView = loadUserInfoView;
    }

    @Provides
    public LoadUserInfoView provideGetUserInfoView(){
        return loadUserInfoView;
    }

}
