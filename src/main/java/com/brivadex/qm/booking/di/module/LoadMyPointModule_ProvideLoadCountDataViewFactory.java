/*
 * Adapts a LoadMyPointModule to Dagger's Factory interface so the graph can get a
 * LoadCountDataView. get hands off to the static provideLoadCountDataView, which calls the module
 * and fails fast on a null result.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.pingan.view.LoadCountDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadMyPointModule_ProvideLoadCountDataViewFactory implements Factory<LoadCountDataView> {
    private final LoadMyPointModule module;

    public LoadMyPointModule_ProvideLoadCountDataViewFactory(LoadMyPointModule module) {
        this.module = module;
    }

    @Override
    public LoadCountDataView get() {
        return provideLoadCountDataView(module);
    }

    public static LoadMyPointModule_ProvideLoadCountDataViewFactory create(LoadMyPointModule module) {
        return new LoadMyPointModule_ProvideLoadCountDataViewFactory(module);
    }

    public static LoadCountDataView provideLoadCountDataView(LoadMyPointModule module) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so callers never receive a null view.
        return Preconditions.checkNotNull(module.provideLoadCountDataView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
