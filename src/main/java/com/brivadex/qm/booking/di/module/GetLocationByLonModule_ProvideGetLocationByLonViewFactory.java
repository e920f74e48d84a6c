/*
 * Dagger factory for GetLocationByLonView that reads from a single module; get() and the static
 * method follow the same path, so both reject null the same way.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.GetLocationByLonView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetLocationByLonModule_ProvideGetLocationByLonViewFactory implements Factory<GetLocationByLonView> {
  private final GetLocationByLonModule module;

  public GetLocationByLonModule_ProvideGetLocationByLonViewFactory(GetLocationByLonModule module) {
    this.module = module;
  }

  @Override
  public GetLocationByLonView get() {
    return provideGetLocationByLonView(module);
  }

  /**
   * Equivalent to calling the constructor; the module reference is kept for every later get().
   */
  public static GetLocationByLonModule_ProvideGetLocationByLonViewFactory create(
      GetLocationByLonModule module) {
    return new GetLocationByLonModule_ProvideGetLocationByLonViewFactory(module);
  }

  /**
   * Throws NullPointerException if the module's view is null, turning a bad module argument into a
   * failure at provision time.
   */
  public static GetLocationByLonView provideGetLocationByLonView(GetLocationByLonModule module) {
    return Preconditions.checkNotNull(module.provideGetLocationByLonView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
