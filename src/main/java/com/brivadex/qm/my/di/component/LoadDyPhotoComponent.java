/*
 * Declares the component that injects MyPhotoListActivity from LoadDyPhotoModule, PersonInfoModule
 * and DyStatisticsModule; the latter two also feed PersonDyInfoComponent.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.DyStatisticsModule;
import com.brivadex.qm.my.di.module.LoadDyPhotoModule;
import com.brivadex.qm.my.di.module.PersonInfoModule;
import com.brivadex.qm.my.ui.MyPhotoListActivity;

import dagger.Component;

@Component(modules = {LoadDyPhotoModule.class, PersonInfoModule.class, DyStatisticsModule.class})
public interface LoadDyPhotoComponent {

    void inject(MyPhotoListActivity mView);

}
