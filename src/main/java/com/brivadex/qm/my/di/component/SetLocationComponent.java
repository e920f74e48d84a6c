/*
 * Declares a component that injects SetLocationActivity, with SetLocationModule as its only
 * module.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.SetLocationModule;
import com.brivadex.qm.my.ui.SetLocationActivity;

import dagger.Component;

@Component(modules = SetLocationModule.class)
public interface SetLocationComponent {
    void inject(SetLocationActivity mView);
}
