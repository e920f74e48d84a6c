/*
 * Declares the component for MyFragment, combining MyFragModule, LoadMerchantNumModule and
 * LoadUserPayInfoModule, the last taken from the booking package.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.my.MyFragment;
import com.brivadex.qm.my.di.module.LoadMerchantNumModule;
import com.brivadex.qm.my.di.module.MyFragModule;

import dagger.Component;

@Component(modules = {MyFragModule.class, LoadUserPayInfoModule.class, LoadMerchantNumModule.class})
public interface MyFragComponent {

    void inject(MyFragment myFragment);

}
