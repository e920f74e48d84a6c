/*
 * Declares a Dagger component built from six modules. Its single inject method fills the presenter
 * field of ConfirmProOrderActivity. It uses the same module set as ConfirmShopOrderComponent but
 * targets a different activity.
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.ConfirmShopOrderModule;
import com.brivadex.qm.booking.di.module.GetLocationByLonModule;
import com.brivadex.qm.booking.di.module.LoadMerDistanceModule;
import com.brivadex.qm.booking.di.module.LoadMerchantPaysInfoModule;
import com.brivadex.qm.booking.di.module.LoadMyPointModule;
import com.brivadex.qm.booking.ui.ConfirmProOrderActivity;
import com.brivadex.qm.my.di.module.LoadBusiInfoModule;

import dagger.Component;

@Component(modules = {ConfirmShopOrderModule.class,GetLocationByLonModule.class,LoadMerchantPaysInfoModule.class              ,LoadMerDistanceModule.class, LoadBusiInfoModule.class, LoadMyPointModule.class})
public interface ConfirmProOrderComponent {

    // Each call fills the activity's injectable members from this component's modules.
    void inject(ConfirmProOrderActivity activity);
}
