/*
 * Declares a Dagger component from six modules that injects ConfirmFoodOrderActivity. Its module
 * list matches ConfirmProOrderComponent's exactly.
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.ConfirmShopOrderModule;
import com.brivadex.qm.booking.di.module.GetLocationByLonModule;
import com.brivadex.qm.booking.di.module.LoadMerDistanceModule;
import com.brivadex.qm.booking.di.module.LoadMerchantPaysInfoModule;
import com.brivadex.qm.booking.di.module.LoadMyPointModule;
import com.brivadex.qm.booking.ui.ConfirmFoodOrderActivity;
import com.brivadex.qm.my.di.module.LoadBusiInfoModule;

import dagger.Component;

@Component(modules = {ConfirmShopOrderModule.class,GetLocationByLonModule.class,LoadMerchantPaysInfoModule.class, LoadMerDistanceModule.class, LoadBusiInfoModule.class, LoadMyPointModule.class})
public interface ConfirmShopOrderComponent {

    // The activity receives its presenter through this method.
    void inject(ConfirmFoodOrderActivity activity);
}
