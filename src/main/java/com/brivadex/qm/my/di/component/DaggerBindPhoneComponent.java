/*
 * Implements BindPhoneComponent with a single BindPhoneModule, called as builder(),
 * bindPhoneModule(...), build(), then inject(activity). Each inject call builds a new
 * BindPhonePresenter from the module's view and sets it as the activity's mPresenter.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.BindPhoneModule;
import com.brivadex.qm.my.di.module.BindPhoneModule_ProvideBindPhoneViewFactory;
import com.brivadex.qm.my.presenter.BindPhonePresenter;
import com.brivadex.qm.my.ui.BindPhoneActivity;
import com.brivadex.qm.my.ui.BindPhoneActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerBindPhoneComponent implements BindPhoneComponent {
    private final BindPhoneModule bindPhoneModule;

    private DaggerBindPhoneComponent(
            BindPhoneModule bindPhoneModuleParam) {
        this.bindPhoneModule = bindPhoneModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks the module for its view on every call, so no view or presenter is shared between
     * injections.
     */
    private BindPhonePresenter getBindPhonePresenter() {
        return new BindPhonePresenter(BindPhoneModule_ProvideBindPhoneViewFactory.provideBindPhoneView(bindPhoneModule));
    }

    @Override
    public void inject(BindPhoneActivity mActivity) {
        injectBindPhoneActivity(mActivity);
    }

    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
        BindPhoneActivity_MembersInjector.injectMPresenter(instance, getBindPhonePresenter());
        return instance;
    }

    public static final class Builder {
        private BindPhoneModule bindPhoneModule;

        private Builder() {
        }

        public BindPhoneComponent build() {
            // Fails when bindPhoneModule(...) was never called. The setter itself refuses null, so
            // a built component always holds a module.
            Preconditions.checkBuilderRequirement(bindPhoneModule, BindPhoneModule.class);
            return new DaggerBindPhoneComponent(bindPhoneModule);
        }

        public Builder bindPhoneModule(BindPhoneModule bindPhoneModule) {
            this.bindPhoneModule = Preconditions.checkNotNull(bindPhoneModule);
            return this;
        }
    }
}
