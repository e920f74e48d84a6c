/*
 * Dagger factory for PublishDyPresenter. It keeps one provider for each of the two views, and
 * whenever get is called it pulls one view from each and builds a new presenter. The static create
 * method builds the factory from providers, and newInstance skips the providers for callers that
 * already hold both views.
 */
package com.brivadex.qm.explore.presenter;

import com.brivadex.qm.explore.view.PublishDyView;
import com.brivadex.qm.my.view.GetUploadFileView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishDyPresenter_Factory implements Factory<PublishDyPresenter> {
    private final Provider<PublishDyView> publishDyViewProvider;

    private final Provider<GetUploadFileView> getUploadFileViewProvider;

    public PublishDyPresenter_Factory(Provider<PublishDyView> publishDyViewProvider, Provider<GetUploadFileView> getUploadFileViewProvider) {

        this.publishDyViewProvider = publishDyViewProvider;
        this.getUploadFileViewProvider = getUploadFileViewProvider;
    }

    /**
     * Nothing is cached, so each call returns a separate presenter with its own two models.
     */
    @Override
    public PublishDyPresenter get() {
        return newInstance(publishDyViewProvider.get(), getUploadFileViewProvider.get());
    }

    public static PublishDyPresenter_Factory create(Provider<PublishDyView> publishDyViewProvider, Provider<GetUploadFileView> getUploadFileViewProvider) {
        return new PublishDyPresenter_Factory(publishDyViewProvider, getUploadFileViewProvider);
    }

    public static PublishDyPresenter newInstance(PublishDyView publishDyView, GetUploadFileView getUploadFileView) {
        return new PublishDyPresenter(publishDyView, getUploadFileView);
    }
}
