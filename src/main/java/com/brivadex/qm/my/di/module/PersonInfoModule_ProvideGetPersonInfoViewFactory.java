/*
 * Dagger factory binding LoadPersonInfoView to PersonInfoModule.provideGetPersonInfoView; create
 * and the constructor are equivalent, and neither caches the view.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadPersonInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates each get() to the module's provider; the module reference is fixed at
 * creation.
 */
public final class PersonInfoModule_ProvideGetPersonInfoViewFactory
    implements Factory<LoadPersonInfoView> {
  private final PersonInfoModule module;

  public PersonInfoModule_ProvideGetPersonInfoViewFactory(PersonInfoModule module) {
    this.module = module;
  }

  @Override
  public LoadPersonInfoView get() {
    return provideGetPersonInfoView(module);
  }

  public static PersonInfoModule_ProvideGetPersonInfoViewFactory create(PersonInfoModule module) {
    return new PersonInfoModule_ProvideGetPersonInfoViewFactory(module);
  }

  public static LoadPersonInfoView provideGetPersonInfoView(PersonInfoModule module) {
    // Rejects a null from the module with NullPointerException; because the module hands back its
    // constructor argument, the check fires on every get() if that argument was null.
    return Preconditions.checkNotNull(
        module.provideGetPersonInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
