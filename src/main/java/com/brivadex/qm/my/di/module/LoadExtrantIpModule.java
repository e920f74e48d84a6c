/*
 * Supplies Dagger with the LoadExtrantIdView given to the constructor through
 * provideExtrantIpView, returning that same stored instance every time it is requested.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.booking.view.LoadExtrantIdView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadExtrantIpModule {

    LoadExtrantIdView loadExtrantIdView;

    public LoadExtrantIpModule(LoadExtrantIdView loadExtrantIdView) {
        this.loadExtrantIdView = loadExtrantIdView;
    }

    @Provides
    public LoadExtrantIdView provideExtrantIpView(){
        return loadExtrantIdView;
    }

}
