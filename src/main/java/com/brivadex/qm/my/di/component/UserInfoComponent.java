/*
 * Declares a component that injects PersonInfoActivity from UserInfoModule alone.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.UserInfoModule;
import com.brivadex.qm.my.ui.PersonInfoActivity;

import dagger.Component;

@Component(modules = UserInfoModule.class)
public interface UserInfoComponent {
    void inject(PersonInfoActivity mView);
}
