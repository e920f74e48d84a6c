/*
 * Declares a component that injects SetNameInfoActivity, with SetNameInfoModule as its only
 * module.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.SetNameInfoModule;
import com.brivadex.qm.my.ui.SetNameInfoActivity;

import dagger.Component;

@Component(modules = SetNameInfoModule.class)
public interface SetNameInfoComponent {
    void inject(SetNameInfoActivity mView);
}
