/*
 * Supplies Dagger with the BindPhoneView given to the constructor, returning that same stored
 * instance on every request.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.BindPhoneView;

import dagger.Module;
import dagger.Provides;

@Module
public class BindPhoneModule {

    BindPhoneView bindPhoneView;

    public BindPhoneModule(BindPhoneView bindPhoneView) {
        this.bindPhoneView = bindPhoneView;
    }

    @Provides
    public BindPhoneView provideBindPhoneView(){
        return bindPhoneView;
    }

}
