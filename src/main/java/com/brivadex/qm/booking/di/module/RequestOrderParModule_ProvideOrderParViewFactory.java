/*
 * Lets Dagger get a RequestOrderParView from a RequestOrderParModule. create wraps the module, get
 * forwards to the static provideOrderParView, and that call reads the module's view and checks it
 * for null.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.RequestOrderParView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestOrderParModule_ProvideOrderParViewFactory implements Factory<RequestOrderParView> {
    private final RequestOrderParModule module;

    public RequestOrderParModule_ProvideOrderParViewFactory(RequestOrderParModule module) {
        this.module = module;
    }

    @Override
    public RequestOrderParView get() {
        return provideOrderParView(module);
    }

    public static RequestOrderParModule_ProvideOrderParViewFactory create(RequestOrderParModule module) {
        return new RequestOrderParModule_ProvideOrderParViewFactory(module);
    }

    public static RequestOrderParView provideOrderParView(RequestOrderParModule instance) {
        // Throws a NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.provideOrderParView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
