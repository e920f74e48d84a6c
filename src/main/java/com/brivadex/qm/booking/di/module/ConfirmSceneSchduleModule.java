/*
 * Dagger module wrapping a ConfirmSceneSchduleView passed in at construction; its provider returns
 * that same reference, and a null view is accepted here but rejected later by the factory.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.ConfirmSceneSchduleView;

import dagger.Provides;

@dagger.Module
public class ConfirmSceneSchduleModule {
    ConfirmSceneSchduleView sceneSchduleView;

    public ConfirmSceneSchduleModule(ConfirmSceneSchduleView sceneSchduleView) {
        this.sceneSchduleView = sceneSchduleView;
    }

    @Provides
    public ConfirmSceneSchduleView provideGetSceneSchduleView() {
        return sceneSchduleView;
    }
}
