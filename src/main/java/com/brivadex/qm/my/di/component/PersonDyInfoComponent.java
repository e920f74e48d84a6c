/*
 * Declares the component that injects PersonHActivity from eight modules, three from the explore
 * package and five from this one. Its implementation requires every one of them to be set before
 * build() and checks them in the listed order, reporting the first that is missing.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.explore.di.module.DelMyDyModule;
import com.brivadex.qm.explore.di.module.DoZanFromDyModule;
import com.brivadex.qm.explore.di.module.LoadAllDyDataModule;
import com.brivadex.qm.my.di.module.DyStatisticsModule;
import com.brivadex.qm.my.di.module.PersonDyModule;
import com.brivadex.qm.my.di.module.PersonInfoModule;
import com.brivadex.qm.my.di.module.ReportInfoModule;
import com.brivadex.qm.my.di.module.UserAttenModule;
import com.brivadex.qm.my.ui.PersonHActivity;

import dagger.Component;

@Component(
  modules = {
    DyStatisticsModule.class,
    PersonInfoModule.class,
    DoZanFromDyModule.class,
    DelMyDyModule.class,
    LoadAllDyDataModule.class,
    UserAttenModule.class,
    PersonDyModule.class,
    ReportInfoModule.class
  }
)
public interface PersonDyInfoComponent {
  void inject(PersonHActivity mView);
}
