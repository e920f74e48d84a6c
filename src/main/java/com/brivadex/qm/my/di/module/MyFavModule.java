/*
 * Supplies Dagger with the LoadMyFavResultView given to the constructor through
 * provideMyFavResultView, returning that same stored instance each time.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadMyFavResultView;

import dagger.Module;
import dagger.Provides;

@Module
public class MyFavModule {

    LoadMyFavResultView myFavResultView;

    public MyFavModule(LoadMyFavResultView myFavResultView) {
        this.myFavResultView = myFavResultView;
    }

    @Provides
    public LoadMyFavResultView provideMyFavResultView(){
        return myFavResultView;
    }

}
