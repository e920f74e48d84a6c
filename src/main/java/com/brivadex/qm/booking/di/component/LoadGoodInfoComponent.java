/*
 * Dagger component declaration that injects ProDetailInfoActivity using bindings from the
 * goods-info and shop-cart modules; Dagger generates its implementation from this interface.
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.LoadGoodInfoModule;
import com.brivadex.qm.booking.di.module.ShopCartInfoModule;
import com.brivadex.qm.booking.ui.ProDetailInfoActivity;

import dagger.Component;

@Component(modules = {LoadGoodInfoModule.class, ShopCartInfoModule.class})
public interface LoadGoodInfoComponent {
    void inject(ProDetailInfoActivity proDetailInfoActivity);
}
