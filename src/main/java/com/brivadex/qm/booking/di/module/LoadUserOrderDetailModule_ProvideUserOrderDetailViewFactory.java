/*
 * Exposes LoadUserOrderDetailModule.provideUserOrderDetailView through Dagger's Factory type. Both
 * the instance get method and the static provider end in one module call guarded by a null check,
 * so the module's stored view comes back unchanged.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadUserOrderDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadUserOrderDetailModule_ProvideUserOrderDetailViewFactory implements Factory<LoadUserOrderDetailView> {
    private final LoadUserOrderDetailModule module;

    public LoadUserOrderDetailModule_ProvideUserOrderDetailViewFactory(LoadUserOrderDetailModule module) {
        this.module = module;
    }

    @Override
    public LoadUserOrderDetailView get() {
        // Delegates to the static method so both ways in share the same null check.
        return provideUserOrderDetailView(module);
    }

    public static LoadUserOrderDetailModule_ProvideUserOrderDetailViewFactory create(LoadUserOrderDetailModule module) {
        return new LoadUserOrderDetailModule_ProvideUserOrderDetailViewFactory(module);
    }

    public static LoadUserOrderDetailView provideUserOrderDetailView(LoadUserOrderDetailModule module) {
        return Preconditions.checkNotNull(module.provideUserOrderDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
