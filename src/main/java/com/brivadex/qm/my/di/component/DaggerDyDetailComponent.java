/*
 * Implements DyDetailComponent by holding five modules and building a LoadDyDetailPresenter from
 * the views they provide; one of them, DoZanFromDyModule, comes from the explore package. Callers
 * go builder(), then all five module setters, then build(), then inject(activity); build() rejects
 * any missing module. Each inject call makes a new presenter, asking every module for its view
 * again. It sets that presenter as DyDetailActivity's mPresenter through
 * DyDetailActivity_MembersInjector.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.explore.di.module.DoZanFromDyModule;
import com.brivadex.qm.explore.di.module.DoZanFromDyModule_ProvideGetDoZanFromDyViewFactory;
import com.brivadex.qm.my.di.module.DoZanCommentModule;
import com.brivadex.qm.my.di.module.DoZanCommentModule_ProvideGetZanCommentViewFactory;
import com.brivadex.qm.my.di.module.DyDetailModule;
import com.brivadex.qm.my.di.module.DyDetailModule_ProvideGetDyDetailViewFactory;
import com.brivadex.qm.my.di.module.ReportInfoModule;
import com.brivadex.qm.my.di.module.ReportInfoModule_PrivodeReportInfoViewFactory;
import com.brivadex.qm.my.di.module.UserAttenModule;
import com.brivadex.qm.my.di.module.UserAttenModule_ProvideUserAttenViewFactory;
import com.brivadex.qm.my.presenter.LoadDyDetailPresenter;
import com.brivadex.qm.my.ui.DyDetailActivity;
import com.brivadex.qm.my.ui.DyDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerDyDetailComponent implements DyDetailComponent {
    private final DyDetailModule      dyDetailModule;
    private final DoZanFromDyModule   doZanFromDyModule;
    private final DoZanCommentModule  doZanCommentModule;
    private final UserAttenModule     userAttenModule;
    private final ReportInfoModule    reportInfoModule;

    /**
     * The constructor is private, so build() is the only way in and every field is non-null once
     * constructed.
     */
    private DaggerDyDetailComponent(
            DyDetailModule dyDetailModuleParam,
            DoZanFromDyModule doZanFromDyModuleParam,
            DoZanCommentModule doZanCommentModuleParam,
            UserAttenModule userAttenModuleParam,
            ReportInfoModule reportInfoModuleParam) {
        this.dyDetailModule = dyDetailModuleParam;
        this.doZanFromDyModule = doZanFromDyModuleParam;
        this.doZanCommentModule = doZanCommentModuleParam;
        this.userAttenModule = userAttenModuleParam;
        this.reportInfoModule = reportInfoModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Views are passed from DyDetailModule, DoZanFromDyModule, DoZanCommentModule, UserAttenModule
     * and ReportInfoModule, in that order, to match the presenter's parameters. ReportInfoModule's
     * provider is named privodeReportInfoView, and the call must use that exact spelling.
     */
    private LoadDyDetailPresenter getLoadDyDetailPresenter() {
        return new LoadDyDetailPresenter(DyDetailModule_ProvideGetDyDetailViewFactory.provideGetDyDetailView(dyDetailModule),
                DoZanFromDyModule_ProvideGetDoZanFromDyViewFactory.provideGetDoZanFromDyView(doZanFromDyModule),
                DoZanCommentModule_ProvideGetZanCommentViewFactory.provideGetZanCommentView(doZanCommentModule),
                UserAttenModule_ProvideUserAttenViewFactory.provideUserAttenView(userAttenModule),
                ReportInfoModule_PrivodeReportInfoViewFactory.privodeReportInfoView(reportInfoModule));
    }

    @Override
    public void inject(DyDetailActivity mActivity) {
        injectDyDetailActivity(mActivity);
    }

    private DyDetailActivity injectDyDetailActivity(DyDetailActivity instance) {
        // The helper returns the activity, but inject discards that value.
        DyDetailActivity_MembersInjector.injectMPresenter(instance, getLoadDyDetailPresenter());
        return instance;
    }

    /**
     * Holds modules until build(). Setters can run in any order, and a repeated call overwrites
     * the earlier module.
     */
    public static final class Builder {
        private DyDetailModule     dyDetailModule;
        private DoZanFromDyModule  doZanFromDyModule;
        private DoZanCommentModule doZanCommentModule;
        private UserAttenModule    userAttenModule;
        private ReportInfoModule   reportInfoModule;

        private Builder() {
        }

        /**
         * The five checks run in declaration order. When several modules are missing, the failure
         * names dyDetailModule first if it is among them.
         */
        public DyDetailComponent build() {
            Preconditions.checkBuilderRequirement(dyDetailModule, DyDetailModule.class);
            Preconditions.checkBuilderRequirement(doZanFromDyModule, DoZanFromDyModule.class);
            Preconditions.checkBuilderRequirement(doZanCommentModule, DoZanCommentModule.class);
            Preconditions.checkBuilderRequirement(userAttenModule, UserAttenModule.class);
            Preconditions.checkBuilderRequirement(reportInfoModule, ReportInfoModule.class);
            return new DaggerDyDetailComponent(dyDetailModule, doZanFromDyModule, doZanCommentModule, userAttenModule, reportInfoModule);
        }

        public Builder dyDetailModule(DyDetailModule dyDetailModule) {
            // A null argument throws here at once, so build() reports a missing module only when
            // its setter was never called.
            this.dyDetailModule = Preconditions.checkNotNull(dyDetailModule);
            return this;
        }

        public Builder doZanFromDyModule(DoZanFromDyModule doZanFromDyModule) {
            this.doZanFromDyModule = Preconditions.checkNotNull(doZanFromDyModule);
            return this;
        }

        public Builder doZanCommentModule(DoZanCommentModule doZanCommentModule) {
            this.doZanCommentModule = Preconditions.checkNotNull(doZanCommentModule);
            return this;
        }

        public Builder userAttenModule(UserAttenModule userAttenModule) {
            this.userAttenModule = Preconditions.checkNotNull(userAttenModule);
            return this;
        }

        public Builder reportInfoModule(ReportInfoModule reportInfoModule) {
            this.reportInfoModule = Preconditions.checkNotNull(reportInfoModule);
            return this;
        }
    }
}
