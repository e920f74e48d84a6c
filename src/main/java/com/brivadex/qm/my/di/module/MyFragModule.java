/*
 * Holds three views taken in its constructor, for user info, user role and count data. It exposes
 * each one to Dagger through its own @Provides method, one method per view type.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadUserInfoView;
import com.brivadex.qm.my.view.LoadUserRoleView;
import com.brivadex.qm.pingan.view.LoadCountDataView;

import dagger.Module;
import dagger.Provides;

@Module
public class MyFragModule {

    LoadUserInfoView userInfoView;
    LoadUserRoleView userRoleView;
    LoadCountDataView countDataView;

    /**
     * The argument order matters only for assignment. Each parameter has a distinct type, so a
     * swap would not compile.
     */
    public MyFragModule(LoadUserInfoView userInfoView, LoadUserRoleView userRoleView, LoadCountDataView countDataView) {
        this.userInfoView = userInfoView;
        this.userRoleView = userRoleView;
        this.countDataView = countDataView;
    }

    /**
     * Each provider returns its stored field unchanged, and this module does no null check of its
     * own.
     */
    @Provides
    public LoadUserInfoView provideGetLoadUserInfo(){
        return userInfoView;
    }

    @Provides
    public LoadUserRoleView provideGetLoadUserRole(){
        return userRoleView;
    }

    @Provides
    public LoadCountDataView provideGetLoadCountData(){
        return countDataView;
    }

}
