/*
 * Dagger component declaration whose generated implementation requires all four listed modules and
 * injects ShopDetailInfoActivity with a presenter built from the views they supply.
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.AddFavModule;
import com.brivadex.qm.booking.di.module.ShopCartInfoModule;
import com.brivadex.qm.booking.di.module.ShopDInfoModule;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.my.di.module.ReportInfoModule;

import dagger.Component;

@Component(modules = {ShopDInfoModule.class, AddFavModule.class, ReportInfoModule.class,
        ShopCartInfoModule.class})
public interface ShopDInfoComponent {
    void inject(ShopDetailInfoActivity shopDetailInfoActivity);
}
