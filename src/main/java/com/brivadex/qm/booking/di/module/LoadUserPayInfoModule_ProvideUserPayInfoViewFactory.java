/*
 * Factory binding that yields the LoadUserPayInfoView held by a LoadUserPayInfoModule. get calls
 * the static provideUserPayInfoView, which reads the module's view and requires it to be non-null.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadUserPayInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadUserPayInfoModule_ProvideUserPayInfoViewFactory implements Factory<LoadUserPayInfoView>{
    private final LoadUserPayInfoModule module;

    public LoadUserPayInfoModule_ProvideUserPayInfoViewFactory(LoadUserPayInfoModule module) {
        this.module = module;
    }

    @Override
    public LoadUserPayInfoView get() {
        return provideUserPayInfoView(module);
    }

    public static LoadUserPayInfoModule_ProvideUserPayInfoViewFactory create(LoadUserPayInfoModule module) {
        return new LoadUserPayInfoModule_ProvideUserPayInfoViewFactory(module);
    }

    public static LoadUserPayInfoView provideUserPayInfoView(LoadUserPayInfoModule instance) {
        // A null view throws a NullPointerException here with this message instead of reaching the
        // injected class.
        return Preconditions.checkNotNull(instance.provideUserPayInfoView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
