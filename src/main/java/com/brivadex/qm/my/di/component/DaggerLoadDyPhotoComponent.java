/*
 * Implements LoadDyPhotoComponent by holding three modules and building a LoadDyPhotoDataPresenter
 * from the photo, person-info and dy-statistics views they provide. It then places that presenter
 * into MyPhotoListActivity's mPresenter. The required order is builder(), all three module
 * setters, build(), then inject(activity). Each inject call asks every module for its view again
 * and creates a new presenter.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.DyStatisticsModule;
import com.brivadex.qm.my.di.module.DyStatisticsModule_ProvideGetDyStatisticsViewFactory;
import com.brivadex.qm.my.di.module.LoadDyPhotoModule;
import com.brivadex.qm.my.di.module.LoadDyPhotoModule_ProvideGetPhotoViewFactory;
import com.brivadex.qm.my.di.module.PersonInfoModule;
import com.brivadex.qm.my.di.module.PersonInfoModule_ProvideGetPersonInfoViewFactory;
import com.brivadex.qm.my.presenter.LoadDyPhotoDataPresenter;
import com.brivadex.qm.my.ui.MyPhotoListActivity;
import com.brivadex.qm.my.ui.MyPhotoListActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerLoadDyPhotoComponent implements LoadDyPhotoComponent {
    private final LoadDyPhotoModule    loadDyPhotoModule;
    private final PersonInfoModule     personInfoModule;
    private final DyStatisticsModule   dyStatisticsModule;

    /**
     * Only build() calls this, after checking each module, so all three fields are non-null.
     */
    private DaggerLoadDyPhotoComponent(
            LoadDyPhotoModule loadDyPhotoModuleParam,
            PersonInfoModule personInfoModuleParam,
            DyStatisticsModule dyStatisticsModuleParam) {
        this.loadDyPhotoModule = loadDyPhotoModuleParam;
        this.personInfoModule = personInfoModuleParam;
        this.dyStatisticsModule = dyStatisticsModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private LoadDyPhotoDataPresenter getLoadDyPhotoDataPresenter() {
        // Views are passed from LoadDyPhotoModule, PersonInfoModule and DyStatisticsModule, and
        // must stay in that order to match the presenter constructor's parameters.
        return new LoadDyPhotoDataPresenter(LoadDyPhotoModule_ProvideGetPhotoViewFactory.provideGetPhotoView(loadDyPhotoModule),
                PersonInfoModule_ProvideGetPersonInfoViewFactory.provideGetPersonInfoView(personInfoModule),
                DyStatisticsModule_ProvideGetDyStatisticsViewFactory.provideGetDyStatisticsView(dyStatisticsModule));
    }

    @Override
    public void inject(MyPhotoListActivity mActivity) {
        injectMyPhotoListActivity(mActivity);
    }

    private MyPhotoListActivity injectMyPhotoListActivity(MyPhotoListActivity instance) {
        MyPhotoListActivity_MembersInjector.injectMPresenter(instance, getLoadDyPhotoDataPresenter());
        return instance;
    }

    /**
     * Setters accept modules in any order, and calling one twice keeps the later module.
     */
    public static final class Builder {
        private LoadDyPhotoModule    loadDyPhotoModule;
        private PersonInfoModule     personInfoModule;
        private DyStatisticsModule   dyStatisticsModule;

        private Builder() {
        }

        /**
         * When several modules are missing, loadDyPhotoModule's check fails first, then
         * personInfoModule's, then dyStatisticsModule's.
         */
        public LoadDyPhotoComponent build() {
            Preconditions.checkBuilderRequirement(loadDyPhotoModule, LoadDyPhotoModule.class);
            Preconditions.checkBuilderRequirement(personInfoModule, PersonInfoModule.class);
            Preconditions.checkBuilderRequirement(dyStatisticsModule, DyStatisticsModule.class);
            return new DaggerLoadDyPhotoComponent(loadDyPhotoModule, personInfoModule, dyStatisticsModule);
        }

        public Builder loadDyPhotoModule(LoadDyPhotoModule loadDyPhotoModule) {
            // checkNotNull throws on a null module here, before build() runs.
            this.loadDyPhotoModule = Preconditions.checkNotNull(loadDyPhotoModule);
            return this;
        }

        public Builder personInfoModule(PersonInfoModule personInfoModule) {
            this.personInfoModule = Preconditions.checkNotNull(personInfoModule);
            return this;
        }

        public Builder dyStatisticsModule(DyStatisticsModule dyStatisticsModule) {
            this.dyStatisticsModule = Preconditions.checkNotNull(dyStatisticsModule);
            return this;
        }
    }
}
