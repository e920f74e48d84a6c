/*
 * Declares the Dagger component that fills a BindBankCardActivity from four modules: real-name,
 * bank-card-info and bind-card-send, plus user-pay-info from the booking package.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.my.di.module.BindCardSendModule;
import com.brivadex.qm.my.di.module.LoadBankCardInfoModule;
import com.brivadex.qm.my.di.module.SetRealNameModule;
import com.brivadex.qm.my.ui.BindBankCardActivity;

import dagger.Component;

@Component(modules = {SetRealNameModule.class, LoadBankCardInfoModule.class, BindCardSendModule.class, LoadUserPayInfoModule.class})
public interface BindBankCardComponent {
    void inject(BindBankCardActivity mActivity);
}
