/*
 * Dagger factory for LoadPersonDyView; each get() goes through the static provideGetPersonDyView,
 * so instance and static callers share one null check.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadPersonDyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates each get() to the module's provider; the module reference is fixed at
 * creation.
 */
public final class PersonDyModule_ProvideGetPersonDyViewFactory
    implements Factory<LoadPersonDyView> {
  private final PersonDyModule module;

  public PersonDyModule_ProvideGetPersonDyViewFactory(PersonDyModule module) {
    this.module = module;
  }

  @Override
  public LoadPersonDyView get() {
    return provideGetPersonDyView(module);
  }

  public static PersonDyModule_ProvideGetPersonDyViewFactory create(PersonDyModule module) {
    return new PersonDyModule_ProvideGetPersonDyViewFactory(module);
  }

  public static LoadPersonDyView provideGetPersonDyView(PersonDyModule module) {
    // PersonDyModule returns the view it was constructed with, so a null constructor argument
    // makes this throw NullPointerException with the message below on every get().
    return Preconditions.checkNotNull(
        module.provideGetPersonDyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
