/*
 * Dagger component declaration for PayOrderActivity that draws bindings from seven modules across
 * the booking, mvp and my packages. Dagger generates the implementing class and its builder from
 * this annotation, so editing the module list changes the builder's setters.
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.LoadOrderPayModule;
import com.brivadex.qm.booking.di.module.LoadUserOrderDetailModule;
import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.booking.di.module.RequestOrderParModule;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.mvp.di.module.BindThirdModule;
import com.brivadex.qm.my.di.module.LoadPayMethodModule;
import com.brivadex.qm.my.di.module.QueryBalanceModule;

import dagger.Component;

@Component(modules = {LoadOrderPayModule.class, LoadPayMethodModule.class,
        LoadUserPayInfoModule.class, RequestOrderParModule.class, BindThirdModule.class, QueryBalanceModule.class
,LoadUserOrderDetailModule.class})
public interface PayOrderInfoComponent {

    // Only types that Dagger can resolve from the listed modules can be supplied through this
    // call.
    void inject(PayOrderActivity activity);
}
