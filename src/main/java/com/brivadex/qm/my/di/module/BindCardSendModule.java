/*
 * Supplies Dagger with the BindCardSendView passed to the constructor, returning that same stored
 * instance each time it is requested.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.BindCardSendView;

import dagger.Module;
import dagger.Provides;

@Module
public class BindCardSendModule {

    BindCardSendView bindCardSendView;

    public BindCardSendModule(BindCardSendView bindCardSendView) {
        this.bindCardSendView = bindCardSendView;
    }

    @Provides
    public BindCardSendView provideBindCardSendView(){
        return bindCardSendView;
    }

}
