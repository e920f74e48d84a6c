/*
 * Declares the component that injects DyDetailActivity from five modules, among them
 * DoZanFromDyModule from the explore package and DoZanCommentModule, UserAttenModule and
 * ReportInfoModule.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.explore.di.module.DoZanFromDyModule;
import com.brivadex.qm.my.di.module.DoZanCommentModule;
import com.brivadex.qm.my.di.module.DyDetailModule;
import com.brivadex.qm.my.di.module.ReportInfoModule;
import com.brivadex.qm.my.di.module.UserAttenModule;
import com.brivadex.qm.my.ui.DyDetailActivity;

import dagger.Component;

@Component(
  modules = {
    DyDetailModule.class,
    DoZanFromDyModule.class,
    DoZanCommentModule.class,
    UserAttenModule.class,
    ReportInfoModule.class
  }
)
public interface DyDetailComponent {
  void inject(DyDetailActivity mView);
}
