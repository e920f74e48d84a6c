/*
 * Dagger factory for PayOrderQuickView: both get() and the static method call
 * PayOrderQuickModule.providePayOrderQuickView, which returns its stored field, so every get()
 * yields the same view object.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.PayOrderQuickView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates each get() to the module's provider; the module reference is fixed at
 * creation.
 */
public final class PayOrderQuickModule_ProvidePayOrderQuickViewFactory
    implements Factory<PayOrderQuickView> {
  private final PayOrderQuickModule module;

  public PayOrderQuickModule_ProvidePayOrderQuickViewFactory(PayOrderQuickModule module) {
    this.module = module;
  }

  @Override
  public PayOrderQuickView get() {
    return providePayOrderQuickView(module);
  }

  public static PayOrderQuickModule_ProvidePayOrderQuickViewFactory create(PayOrderQuickModule module) {
    return new PayOrderQuickModule_ProvidePayOrderQuickViewFactory(module);
  }

  public static PayOrderQuickView providePayOrderQuickView(PayOrderQuickModule module) {
    // Throws NullPointerException with this message when the module was built with a null view, so
    // the failure shows at injection rather than at first use.
    return Preconditions.checkNotNull(
        module.providePayOrderQuickView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
