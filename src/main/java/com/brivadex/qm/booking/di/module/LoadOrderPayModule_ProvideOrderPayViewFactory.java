/*
 * Wraps a LoadOrderPayModule as a Factory for LoadOrderPayInfoView. create builds the factory, get
 * forwards to the static provideOrderPayView, and that method asks the module for its view and
 * rejects null.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadOrderPayInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadOrderPayModule_ProvideOrderPayViewFactory implements Factory<LoadOrderPayInfoView> {
    private final LoadOrderPayModule module;

    public LoadOrderPayModule_ProvideOrderPayViewFactory(LoadOrderPayModule module) {
        this.module = module;
    }

    @Override
    public LoadOrderPayInfoView get() {
        return provideOrderPayView(module);
    }

    public static LoadOrderPayModule_ProvideOrderPayViewFactory create(LoadOrderPayModule module) {
        return new LoadOrderPayModule_ProvideOrderPayViewFactory(module);
    }

    public static LoadOrderPayInfoView provideOrderPayView(LoadOrderPayModule instance) {
        // checkNotNull throws with this message if the module holds a null view, for example one
        // built with new LoadOrderPayModule(null).
        return Preconditions.checkNotNull(instance.provideOrderPayView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
