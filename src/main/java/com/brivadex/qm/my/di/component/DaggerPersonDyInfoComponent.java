/*
 * Wires PersonHActivity with a LoadPersonDyPresenter built from eight views, one taken from each
 * module. The Builder collects the eight modules, build() rejects any that was never set, and the
 * private constructor stores them in final fields. On each inject call, getLoadPersonDyPresenter
 * pulls one view from every module and constructs a new presenter, which the members injector
 * stores in the activity's mPresenter field. Nothing is cached, so injecting twice gives two
 * separate presenters that draw on the same module instances.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.explore.di.module.DelMyDyModule;
import com.brivadex.qm.explore.di.module.DelMyDyModule_ProvideDelMyDyViewFactory;
import com.brivadex.qm.explore.di.module.DoZanFromDyModule;
import com.brivadex.qm.explore.di.module.DoZanFromDyModule_ProvideGetDoZanFromDyViewFactory;
import com.brivadex.qm.explore.di.module.LoadAllDyDataModule;
import com.brivadex.qm.explore.di.module.LoadAllDyDataModule_ProvidePersonDyByIdViewFactory;
import com.brivadex.qm.my.di.module.DyStatisticsModule;
import com.brivadex.qm.my.di.module.DyStatisticsModule_ProvideGetDyStatisticsViewFactory;
import com.brivadex.qm.my.di.module.PersonDyModule;
import com.brivadex.qm.my.di.module.PersonDyModule_ProvideGetPersonDyViewFactory;
import com.brivadex.qm.my.di.module.PersonInfoModule;
import com.brivadex.qm.my.di.module.PersonInfoModule_ProvideGetPersonInfoViewFactory;
import com.brivadex.qm.my.di.module.ReportInfoModule;
import com.brivadex.qm.my.di.module.ReportInfoModule_PrivodeReportInfoViewFactory;
import com.brivadex.qm.my.di.module.UserAttenModule;
import com.brivadex.qm.my.di.module.UserAttenModule_ProvideUserAttenViewFactory;
import com.brivadex.qm.my.presenter.LoadPersonDyPresenter;
import com.brivadex.qm.my.ui.PersonHActivity;
import com.brivadex.qm.my.ui.PersonHActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPersonDyInfoComponent implements PersonDyInfoComponent {
  // The module fields are fixed at construction, and build() has already checked that none of them
  // is null, so the provide calls below always receive a set module.
  private final DyStatisticsModule dyStatisticsModule;

  private final PersonInfoModule personInfoModule;

  private final DoZanFromDyModule doZanFromDyModule;

  private final DelMyDyModule delMyDyModule;

  private final LoadAllDyDataModule loadAllDyDataModule;

  private final UserAttenModule userAttenModule;

  private final PersonDyModule personDyModule;

  private final ReportInfoModule reportInfoModule;

  private DaggerPersonDyInfoComponent(DyStatisticsModule dyStatisticsModuleParam,
      PersonInfoModule personInfoModuleParam, DoZanFromDyModule doZanFromDyModuleParam,
      DelMyDyModule delMyDyModuleParam, LoadAllDyDataModule loadAllDyDataModuleParam,
      UserAttenModule userAttenModuleParam, PersonDyModule personDyModuleParam,
      ReportInfoModule reportInfoModuleParam) {
    this.dyStatisticsModule = dyStatisticsModuleParam;
    this.personInfoModule = personInfoModuleParam;
    this.doZanFromDyModule = doZanFromDyModuleParam;
    this.delMyDyModule = delMyDyModuleParam;
    this.loadAllDyDataModule = loadAllDyDataModuleParam;
    this.userAttenModule = userAttenModuleParam;
    this.personDyModule = personDyModuleParam;
    this.reportInfoModule = reportInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // The argument order must match the presenter constructor's parameter order: the LoadAllDyData
  // view first, then DyStatistics, PersonInfo, DoZanFromDy, DelMyDy, UserAtten, PersonDy and
  // ReportInfo. This differs from the field order, so reordering these calls without changing that
  // constructor would pass views to the wrong parameters.
  private LoadPersonDyPresenter getLoadPersonDyPresenter() {
    return new LoadPersonDyPresenter(LoadAllDyDataModule_ProvidePersonDyByIdViewFactory.providePersonDyByIdView(loadAllDyDataModule), DyStatisticsModule_ProvideGetDyStatisticsViewFactory.provideGetDyStatisticsView(dyStatisticsModule), PersonInfoModule_ProvideGetPersonInfoViewFactory.provideGetPersonInfoView(personInfoModule), DoZanFromDyModule_ProvideGetDoZanFromDyViewFactory.provideGetDoZanFromDyView(doZanFromDyModule), DelMyDyModule_ProvideDelMyDyViewFactory.provideDelMyDyView(delMyDyModule), UserAttenModule_ProvideUserAttenViewFactory.provideUserAttenView(userAttenModule), PersonDyModule_ProvideGetPersonDyViewFactory.provideGetPersonDyView(personDyModule), ReportInfoModule_PrivodeReportInfoViewFactory.privodeReportInfoView(reportInfoModule));
  }

  // Delegates to the private helper and ignores the instance it returns.
  @Override
  public void inject(PersonHActivity target) {
    injectPersonHActivity(target);
  }

  // Builds a new presenter on every call and writes it into the activity's mPresenter field,
  // overwriting whatever that field held before.
  private PersonHActivity injectPersonHActivity(PersonHActivity instance) {
    PersonHActivity_MembersInjector.injectMPresenter(instance, getLoadPersonDyPresenter());
    return instance;
  }

  // Mutable holder for the eight modules. Each setter rejects null at once through checkNotNull
  // and returns the same builder, so calls can be chained in any order. Setting a module twice
  // keeps only the last value.
  public static final class Builder {
    private DyStatisticsModule dyStatisticsModule;

    private PersonInfoModule personInfoModule;

    private DoZanFromDyModule doZanFromDyModule;

    private DelMyDyModule delMyDyModule;

    private LoadAllDyDataModule loadAllDyDataModule;

    private UserAttenModule userAttenModule;

    private PersonDyModule personDyModule;

    private ReportInfoModule reportInfoModule;

    private Builder() {
    }

    /**
     * A null module fails here rather than at build(), so the error points at the call that passed
     * it.
     */
    public Builder dyStatisticsModule(DyStatisticsModule dyStatisticsModule) {
      this.dyStatisticsModule = Preconditions.checkNotNull(dyStatisticsModule);
      return this;
    }

    public Builder personInfoModule(PersonInfoModule personInfoModule) {
      this.personInfoModule = Preconditions.checkNotNull(personInfoModule);
      return this;
    }

    public Builder doZanFromDyModule(DoZanFromDyModule doZanFromDyModule) {
      this.doZanFromDyModule = Preconditions.checkNotNull(doZanFromDyModule);
      return this;
    }

    public Builder delMyDyModule(DelMyDyModule delMyDyModule) {
      this.delMyDyModule = Preconditions.checkNotNull(delMyDyModule);
      return this;
    }

    public Builder loadAllDyDataModule(LoadAllDyDataModule loadAllDyDataModule) {
      this.loadAllDyDataModule = Preconditions.checkNotNull(loadAllDyDataModule);
      return this;
    }

    public Builder userAttenModule(UserAttenModule userAttenModule) {
      this.userAttenModule = Preconditions.checkNotNull(userAttenModule);
      return this;
    }

    public Builder personDyModule(PersonDyModule personDyModule) {
      this.personDyModule = Preconditions.checkNotNull(personDyModule);
      return this;
    }

    public Builder reportInfoModule(ReportInfoModule reportInfoModule) {
      this.reportInfoModule = Preconditions.checkNotNull(reportInfoModule);
      return this;
    }

    /**
     * Checks every module in field order. The first one never set makes build throw an
     * IllegalStateException naming that module's class, and no component is created. For example,
     * if every setter is called except reportInfoModule, the first seven checks pass and the
     * eighth throws.
     */
    public PersonDyInfoComponent build() {
      Preconditions.checkBuilderRequirement(dyStatisticsModule, DyStatisticsModule.class);
      Preconditions.checkBuilderRequirement(personInfoModule, PersonInfoModule.class);
      Preconditions.checkBuilderRequirement(doZanFromDyModule, DoZanFromDyModule.class);
      Preconditions.checkBuilderRequirement(delMyDyModule, DelMyDyModule.class);
      Preconditions.checkBuilderRequirement(loadAllDyDataModule, LoadAllDyDataModule.class);
      Preconditions.checkBuilderRequirement(userAttenModule, UserAttenModule.class);
      Preconditions.checkBuilderRequirement(personDyModule, PersonDyModule.class);
      Preconditions.checkBuilderRequirement(reportInfoModule, ReportInfoModule.class);
      return new DaggerPersonDyInfoComponent(dyStatisticsModule, personInfoModule, doZanFromDyModule, delMyDyModule, loadAllDyDataModule, userAttenModule, personDyModule, reportInfoModule);
    }
  }
}
