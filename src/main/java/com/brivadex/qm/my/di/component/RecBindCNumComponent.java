/*
 * Declares the component that injects RecBindCNumActivity from three modules. Its implementation
 * requires all three and combines their views into one BindCardCodePresenter.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.LoadExtrantIpModule;
import com.brivadex.qm.my.di.module.PayOrderQuickModule;
import com.brivadex.qm.my.di.module.ResendPaySmsModule;
import com.brivadex.qm.my.ui.RecBindCNumActivity;

import dagger.Component;

@Component(modules = {LoadExtrantIpModule.class, PayOrderQuickModule.class, ResendPaySmsModule.class})
public interface RecBindCNumComponent {

    void inject(RecBindCNumActivity recBindCNumActivity);
}
