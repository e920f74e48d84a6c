/*
 * Supplies Dagger with the LoadMerchantDoNumberView given to the constructor through
 * provideMerchantDoNum. The same stored instance comes back on every request, with no null check
 * in this class.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.business.view.LoadMerchantDoNumberView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadMerchantNumModule {

    LoadMerchantDoNumberView loadMerchantDoNumberView;

    public LoadMerchantNumModule(LoadMerchantDoNumberView loadMerchantDoNumberView) {
        this.loadMerchantDoNumberView = loadMerchantDoNumberView;
    }

    @Provides
    public LoadMerchantDoNumberView provideMerchantDoNum(){
        return loadMerchantDoNumberView;
    }
}
