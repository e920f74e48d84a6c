package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.UserAttenView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the UserAttenView passed at construction to every injection point.
 */
@Module
public class UserAttenModule {

    UserAttenView userAttenView;

    public UserAttenModule(UserAttenView userAttenView) {
        this.userAttenView = userAttenView;
    }

    @Provides
    public UserAttenView provideUserAttenView(){
        return userAttenView;
    }

}
