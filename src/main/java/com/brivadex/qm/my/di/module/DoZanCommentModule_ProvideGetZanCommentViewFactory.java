/*
 * Adapts a DoZanCommentModule to Dagger's Factory interface. get() and the static
 * provideGetZanCommentView both ask the module for its DoZamCommentView and throw a
 * NullPointerException carrying the given message if it is null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.DoZamCommentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DoZanCommentModule_ProvideGetZanCommentViewFactory
    implements Factory<DoZamCommentView> {
  private final DoZanCommentModule module;

  public DoZanCommentModule_ProvideGetZanCommentViewFactory(DoZanCommentModule module) {
    this.module = module;
  }

  @Override
  public DoZamCommentView get() {
    return provideGetZanCommentView(module);
  }

  public static DoZanCommentModule_ProvideGetZanCommentViewFactory create(
      DoZanCommentModule module) {
    return new DoZanCommentModule_ProvideGetZanCommentViewFactory(module);
  }

  /**
   * Nothing is cached here, so each call reaches the module again.
   */
  public static DoZamCommentView provideGetZanCommentView(DoZanCommentModule module) {
    return Preconditions.checkNotNull(
        module.provideGetZanCommentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
