/*
 * Implements BindBankCardComponent by holding four modules and building a BindBankCardPresenter
 * from the views they provide. Callers go builder(), then all four module setters, then build(),
 * then inject(activity); build() rejects a builder that is missing any module. Each inject call
 * constructs a new presenter, asking every module for its view again. It then hands the presenter
 * to the activity's mPresenter through BindBankCardActivity_MembersInjector. The component keeps
 * no presenter or view of its own between calls.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule_ProvideUserPayInfoViewFactory;
import com.brivadex.qm.my.di.module.BindCardSendModule;
import com.brivadex.qm.my.di.module.BindCardSendModule_ProvideBindCardSendViewFactory;
import com.brivadex.qm.my.di.module.LoadBankCardInfoModule;
import com.brivadex.qm.my.di.module.LoadBankCardInfoModule_ProvideLoadBandCardInfoViewFactory;
import com.brivadex.qm.my.di.module.SetRealNameModule;
import com.brivadex.qm.my.di.module.SetRealNameModule_ProvideRealNameViewFactory;
import com.brivadex.qm.my.presenter.BindBankCardPresenter;
import com.brivadex.qm.my.ui.BindBankCardActivity;
import com.brivadex.qm.my.ui.BindBankCardActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerBindBankCardComponent implements BindBankCardComponent {
    private final SetRealNameModule       setRealNameModule;
    private final LoadBankCardInfoModule  loadBankCardInfoModule;
    private final BindCardSendModule      bindCardSendModule;
    private final LoadUserPayInfoModule   loadUserPayInfoModule;

    /**
     * The fields are assigned in a different order from the parameters, which has no effect
     * because each field is set once from its matching parameter.
     */
    private DaggerBindBankCardComponent(
            SetRealNameModule setRealNameModuleParam,
            LoadBankCardInfoModule loadBankCardInfoModuleParam,
            BindCardSendModule bindCardSendModuleParam,
            LoadUserPayInfoModule loadUserPayInfoModuleParam) {
        this.loadBankCardInfoModule = loadBankCardInfoModuleParam;
        this.setRealNameModule = setRealNameModuleParam;
        this.bindCardSendModule = bindCardSendModuleParam;
        this.loadUserPayInfoModule = loadUserPayInfoModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private BindBankCardPresenter getBindBankCardPresenter() {
        return new BindBankCardPresenter(LoadBankCardInfoModule_ProvideLoadBandCardInfoViewFactory.provideLoadBandCardInfoView(loadBankCardInfoModule),
                SetRealNameModule_ProvideRealNameViewFactory.provideRealNameView(setRealNameModule),
                BindCardSendModule_ProvideBindCardSendViewFactory.provideBindCardSendView(bindCardSendModule),
                LoadUserPayInfoModule_ProvideUserPayInfoViewFactory.provideUserPayInfoView(loadUserPayInfoModule));
    }

    @Override
    public void inject(BindBankCardActivity mActivity) {
        injectBindBankCardActivity(mActivity);
    }

    private BindBankCardActivity injectBindBankCardActivity(BindBankCardActivity instance) {
        BindBankCardActivity_MembersInjector.injectMPresenter(instance, getBindBankCardPresenter());
        return instance;
    }

    /**
     * Collects modules before build(). Setters may be called in any order, and a second call for
     * the same module replaces the first.
     */
    public static final class Builder {
        private SetRealNameModule      setRealNameModule;
        private LoadBankCardInfoModule loadBankCardInfoModule;
        private BindCardSendModule     bindCardSendModule;
        private LoadUserPayInfoModule  loadUserPayInfoModule;

        private Builder() {
        }

        /**
         * Each check fails when its module was never set, so build() only succeeds with all four
         * present.
         */
        public BindBankCardComponent build() {
            Preconditions.checkBuilderRequirement(setRealNameModule, SetRealNameModule.class);
            Preconditions.checkBuilderRequirement(loadBankCardInfoModule, LoadBankCardInfoModule.class);
            Preconditions.checkBuilderRequirement(bindCardSendModule, BindCardSendModule.class);
            Preconditions.checkBuilderRequirement(loadUserPayInfoModule, LoadUserPayInfoModule.class);
            return new DaggerBindBankCardComponent(setRealNameModule, loadBankCardInfoModule, bindCardSendModule, loadUserPayInfoModule);
        }

        public Builder setRealNameModule(SetRealNameModule setRealNameModule) {
            // checkNotNull throws on null, so a null module is refused here rather than surfacing
            // later in build().
            this.setRealNameModule = Preconditions.checkNotNull(setRealNameModule);
            return this;
        }

        public Builder loadBankCardInfoModule(LoadBankCardInfoModule loadBankCardInfoModule) {
            this.loadBankCardInfoModule = Preconditions.checkNotNull(loadBankCardInfoModule);
            return this;
        }

        public Builder bindCardSendModule(BindCardSendModule bindCardSendModule) {
            this.bindCardSendModule = Preconditions.checkNotNull(bindCardSendModule);
            return this;
        }

        public Builder loadUserPayInfoModule(LoadUserPayInfoModule loadUserPayInfoModule) {
            this.loadUserPayInfoModule = Preconditions.checkNotNull(loadUserPayInfoModule);
            return this;
        }
    }
}
