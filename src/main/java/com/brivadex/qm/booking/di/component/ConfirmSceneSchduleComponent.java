/*
 * Declares a Dagger component over two modules whose only job is injecting
 * ConfirmCreateOrderActivity.
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.ConfirmSceneSchduleModule;
import com.brivadex.qm.booking.di.module.LoadMerchantPaysInfoModule;
import com.brivadex.qm.booking.ui.ConfirmCreateOrderActivity;

import dagger.Component;

@Component(modules = {ConfirmSceneSchduleModule.class, LoadMerchantPaysInfoModule.class
})
public interface ConfirmSceneSchduleComponent {

    void inject(ConfirmCreateOrderActivity activity);
}
