package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.ResendPaySmsView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the ResendPaySmsView passed at construction to every injection point.
 */
@Module
public class ResendPaySmsModule {

    ResendPaySmsView resendPaySmsView;

    public ResendPaySmsModule(ResendPaySmsView resendPaySmsView) {
        this.resendPaySmsView = resendPaySmsView;
    }

    @Provides
    public ResendPaySmsView provideResendPaySmsView(){
        return resendPaySmsView;
    }

}
