/*
 * Supplies Dagger with the DoZamCommentView given to the constructor through
 * provideGetZanCommentView, returning the same stored instance each time.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.DoZamCommentView;

import dagger.Module;
import dagger.Provides;

@Module
public class DoZanCommentModule {

    DoZamCommentView doZamCommentView;

    public DoZanCommentModule(DoZamCommentView doZamCommentView) {
        this.doZamCommentView = doZamCommentView;
    }

    @Provides
    public DoZamCommentView provideGetZanCommentView(){
        return doZamCommentView;
    }

}
