/*
 * Supplies Dagger with the BindBankCardView passed to the constructor, returning that same stored
 * instance each time it is requested.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.BindBankCardView;

import dagger.Module;
import dagger.Provides;

@Module
public class BindCardCodeModule {

    BindBankCardView bindBankCardView;

    public BindCardCodeModule(BindBankCardView bindBankCardView) {
        this.bindBankCardView = bindBankCardView;
    }

    @Provides
    public BindBankCardView provideBindBankCardView(){
        return bindBankCardView;
    }

}
