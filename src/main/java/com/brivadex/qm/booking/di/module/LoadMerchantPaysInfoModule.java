/*
 * Dagger module that carries a LoadMerchantPaysInfoView supplied at construction and returns the
 * same reference from its provider, performing no null check itself.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;

import dagger.Provides;

@dagger.Module
public class LoadMerchantPaysInfoModule {
    LoadMerchantPaysInfoView loadMerchantPaysInfoView;

    public LoadMerchantPaysInfoModule(LoadMerchantPaysInfoView loadMerchantPaysInfoView) {
        this.loadMerchantPaysInfoView = loadMerchantPaysInfoView;
    }

    @Provides
    public LoadMerchantPaysInfoView provideLoadMerchantPaysView() {
        return loadMerchantPaysInfoView;
    }
}
