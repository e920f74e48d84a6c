/*
 * Dagger factory that builds LoadPersonDyPresenter from eight view providers. The constructor or
 * the static create stores the providers. Each get call then pulls one value from every provider
 * and hands all eight to newInstance, which calls the presenter constructor directly. Nothing is
 * cached here, so every get returns a new presenter with its own set of models.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.explore.view.DelMyDyView;
import com.brivadex.qm.explore.view.DoZanFromDyView;
import com.brivadex.qm.explore.view.LoadAllDyDataView;
import com.brivadex.qm.my.view.LoadDyStatisticView;
import com.brivadex.qm.my.view.LoadPersonDyView;
import com.brivadex.qm.my.view.LoadPersonInfoView;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.my.view.UserAttenView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one final provider per presenter constructor parameter, kept in constructor order and only
 * read after construction.
 */
public final class LoadPersonDyPresenter_Factory implements Factory<LoadPersonDyPresenter> {
  private final Provider<LoadAllDyDataView> allDyDataViewProvider;
  private final Provider<LoadDyStatisticView> dyStatisticViewProvider;
  private final Provider<LoadPersonInfoView> personInfoViewProvider;
  private final Provider<DoZanFromDyView> doZanFromDyViewProvider;
  private final Provider<DelMyDyView> delMyDyViewProvider;
  private final Provider<UserAttenView> userAttenViewProvider;
  private final Provider<LoadPersonDyView> personDyViewProvider;
  private final Provider<OnReportInfoView> reportInfoViewProvider;

  public LoadPersonDyPresenter_Factory(
      Provider<LoadAllDyDataView> allDyDataViewProvider,
      Provider<LoadDyStatisticView> dyStatisticViewProvider,
      Provider<LoadPersonInfoView> personInfoViewProvider,
      Provider<DoZanFromDyView> doZanFromDyViewProvider,
      Provider<DelMyDyView> delMyDyViewProvider,
      Provider<UserAttenView> userAttenViewProvider,
      Provider<LoadPersonDyView> personDyViewProvider,
      Provider<OnReportInfoView> reportInfoViewProvider) {
    this.allDyDataViewProvider = allDyDataViewProvider;
    this.dyStatisticViewProvider = dyStatisticViewProvider;
    this.personInfoViewProvider = personInfoViewProvider;
    this.doZanFromDyViewProvider = doZanFromDyViewProvider;
    this.delMyDyViewProvider = delMyDyViewProvider;
    this.userAttenViewProvider = userAttenViewProvider;
    this.personDyViewProvider = personDyViewProvider;
    this.reportInfoViewProvider = reportInfoViewProvider;
  }

  /**
   * Calls each provider's get once per presenter, in field order. If a provider returns fresh
   * objects, every presenter therefore gets its own views.
   */
  @Override
  public LoadPersonDyPresenter get() {
    return newInstance(allDyDataViewProvider.get(), dyStatisticViewProvider.get(), personInfoViewProvider.get(), doZanFromDyViewProvider.get(), delMyDyViewProvider.get(), userAttenViewProvider.get(), personDyViewProvider.get(), reportInfoViewProvider.get());
  }

  /**
   * Static counterpart of the constructor, so generated component code can obtain the factory
   * without using new. It adds no checks on the providers.
   */
  public static LoadPersonDyPresenter_Factory create(
      Provider<LoadAllDyDataView> allDyDataViewProvider,
      Provider<LoadDyStatisticView> dyStatisticViewProvider,
      Provider<LoadPersonInfoView> personInfoViewProvider,
      Provider<DoZanFromDyView> doZanFromDyViewProvider,
      Provider<DelMyDyView> delMyDyViewProvider,
      Provider<UserAttenView> userAttenViewProvider,
      Provider<LoadPersonDyView> personDyViewProvider,
      Provider<OnReportInfoView> reportInfoViewProvider) {
    return new LoadPersonDyPresenter_Factory(allDyDataViewProvider, dyStatisticViewProvider, personInfoViewProvider, doZanFromDyViewProvider, delMyDyViewProvider, userAttenViewProvider, personDyViewProvider, reportInfoViewProvider);
  }

  /**
   * Bypasses the providers, so a caller that already holds the eight views gets the same wiring
   * that get would produce.
   */
  public static LoadPersonDyPresenter newInstance(
      LoadAllDyDataView allDyDataView, LoadDyStatisticView dyStatisticView, LoadPersonInfoView loadPersonInfoView, DoZanFromDyView doZanFromDyView, DelMyDyView delMyDyView, UserAttenView userAttenView, LoadPersonDyView personDyView, OnReportInfoView onReportInfoView) {
    return new LoadPersonDyPresenter(allDyDataView, dyStatisticView, loadPersonInfoView, doZanFromDyView, delMyDyView, userAttenView, personDyView, onReportInfoView);
  }
}
