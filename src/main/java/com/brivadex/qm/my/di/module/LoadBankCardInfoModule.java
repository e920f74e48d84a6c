/*
 * Supplies Dagger with the LoadBankCardInfoView given to the constructor through
 * provideLoadBandCardInfoView, returning that same stored instance each time it is requested.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadBankCardInfoView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadBankCardInfoModule {

    LoadBankCardInfoView loadBankCardInfoView;

    public LoadBankCardInfoModule(LoadBankCardInfoView loadBankCardInfoView) {
        this.loadBankCardInfoView = loadBankCardInfoView;
    }

    @Provides
    public LoadBankCardInfoView provideLoadBandCardInfoView(){
        return loadBankCardInfoView;
    }

}
