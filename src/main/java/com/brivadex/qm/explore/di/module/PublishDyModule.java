/*
 * Keeps the PublishDyView passed to its constructor and supplies that one object whenever the
 * graph requests a PublishDyView.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.PublishDyView;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishDyModule {
    PublishDyView publishDyView;

    public PublishDyModule(PublishDyView publishDyView) {
        this.publishDyView = publishDyView;
    }

    @Provides
    public PublishDyView providePublishDyView() {
        return publishDyView;
    }
}
