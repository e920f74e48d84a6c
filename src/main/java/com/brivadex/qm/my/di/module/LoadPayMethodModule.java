/*
 * Supplies Dagger with the LoadPayMethodView given to the constructor through
 * providePayMethodView, returning that same stored instance every time it is requested.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadPayMethodView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadPayMethodModule {

    LoadPayMethodView loadPayMethodView;

    public LoadPayMethodModule(LoadPayMethodView loadPayMethodView) {
        this.loadPayMethodView = loadPayMethodView;
    }

    @Provides
    public LoadPayMethodView providePayMethodView(){
        return loadPayMethodView;
    }

}
