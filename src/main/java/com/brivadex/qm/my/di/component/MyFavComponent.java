/*
 * Declares a component that injects MyFavActivity using only MyFavModule.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.MyFavModule;
import com.brivadex.qm.my.ui.MyFavActivity;

import dagger.Component;

@Component(modules = MyFavModule.class)
public interface MyFavComponent {
    void inject(MyFavActivity mView);
}
