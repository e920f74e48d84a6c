/*
 * Declares a Dagger component whose single module, BindPhoneModule, supplies what inject needs to
 * fill a BindPhoneActivity.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.BindPhoneModule;
import com.brivadex.qm.my.ui.BindPhoneActivity;

import dagger.Component;

@Component(modules = BindPhoneModule.class)
public interface BindPhoneComponent {
    void inject(BindPhoneActivity mActivity);
}
