/*
 * Dagger factory for UserAttenView over UserAttenModule; create builds a new factory on each call,
 * and nothing here caches the view.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.UserAttenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates each get() to the module's provider; the module reference is fixed at
 * creation.
 */
public final class UserAttenModule_ProvideUserAttenViewFactory
    implements Factory<UserAttenView> {
  private final UserAttenModule module;

  public UserAttenModule_ProvideUserAttenViewFactory(UserAttenModule module) {
    this.module = module;
  }

  @Override
  public UserAttenView get() {
    return provideUserAttenView(module);
  }

  public static UserAttenModule_ProvideUserAttenViewFactory create(UserAttenModule module) {
    return new UserAttenModule_ProvideUserAttenViewFactory(module);
  }

  public static UserAttenView provideUserAttenView(UserAttenModule module) {
    // The module hands back its stored view, so each get() returns that object, or throws
    // NullPointerException with this message when it is null.
    return Preconditions.checkNotNull(
        module.provideUserAttenView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
