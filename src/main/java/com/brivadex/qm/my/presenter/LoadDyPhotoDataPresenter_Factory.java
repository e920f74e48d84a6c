/*
 * Supplies LoadDyPhotoDataPresenter under the dagger Factory contract from three view providers.
 * create stores them, get pulls one view from each, and newInstance calls the constructor
 * directly.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.view.LoadDyStatisticView;
import com.brivadex.qm.my.view.LoadMyPhotoDataView;
import com.brivadex.qm.my.view.LoadPersonInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadDyPhotoDataPresenter_Factory implements Factory<LoadDyPhotoDataPresenter> {
  private final Provider<LoadMyPhotoDataView> myPhotoDataViewProvider;

  private final Provider<LoadPersonInfoView> personInfoViewProvider;

  private final Provider<LoadDyStatisticView> dyStatisticViewProvider;

  public LoadDyPhotoDataPresenter_Factory(
      Provider<LoadMyPhotoDataView> myPhotoDataViewProvider,
      Provider<LoadPersonInfoView> personInfoViewProvider,
      Provider<LoadDyStatisticView> dyStatisticViewProvider) {
    this.myPhotoDataViewProvider = myPhotoDataViewProvider;
    this.personInfoViewProvider = personInfoViewProvider;
    this.dyStatisticViewProvider = dyStatisticViewProvider;
  }

  /**
   * Asks all three providers again on every call and returns a new presenter. The views go in
   * constructor order: photo data, person info, then statistics.
   */
  @Override
  public LoadDyPhotoDataPresenter get() {
    return newInstance(
        myPhotoDataViewProvider.get(), personInfoViewProvider.get(), dyStatisticViewProvider.get());
  }

  public static LoadDyPhotoDataPresenter_Factory create(
      Provider<LoadMyPhotoDataView> myPhotoDataViewProvider,
      Provider<LoadPersonInfoView> personInfoViewProvider,
      Provider<LoadDyStatisticView> dyStatisticViewProvider) {
    return new LoadDyPhotoDataPresenter_Factory(
        myPhotoDataViewProvider, personInfoViewProvider, dyStatisticViewProvider);
  }

  /**
   * Lets a caller that already holds the three views build a presenter without providers.
   */
  public static LoadDyPhotoDataPresenter newInstance(
      LoadMyPhotoDataView myPhotoDataView,
      LoadPersonInfoView personInfoView,
      LoadDyStatisticView dyStatisticView) {
    return new LoadDyPhotoDataPresenter(myPhotoDataView, personInfoView, dyStatisticView);
  }
}
