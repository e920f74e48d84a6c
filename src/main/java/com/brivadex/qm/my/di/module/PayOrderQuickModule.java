package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.PayOrderQuickView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the PayOrderQuickView passed at construction to every injection point.
 */
@Module
public class PayOrderQuickModule {

    PayOrderQuickView payOrderQuickView;

    public PayOrderQuickModule(PayOrderQuickView payOrderQuickView) {
        this.payOrderQuickView = payOrderQuickView;
    }

    @Provides
    public PayOrderQuickView providePayOrderQuickView(){
        return payOrderQuickView;
    }

}
