/*
 * Stores the DoZanFromDyView passed in at construction and returns that same object each time the
 * graph asks for one.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.DoZanFromDyView;

import dagger.Module;
import dagger.Provides;

@Module
public class DoZanFromDyModule {
    DoZanFromDyView doZanFromDyView;

    public DoZanFromDyModule(DoZanFromDyView doZanFromDyView) {
        this.doZanFromDyView = doZanFromDyView;
    }

    @Provides
    public DoZanFromDyView provideGetDoZanFromDyView() {
        return doZanFromDyView;
    }
}
