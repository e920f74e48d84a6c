/*
 * Declares the injector for PublishDyActivity, which draws its dependencies from the publish
 * module and the picture-upload module.
 */
package com.brivadex.qm.explore.di.component;

import com.brivadex.qm.explore.di.module.PublishDyModule;
import com.brivadex.qm.explore.di.module.UploadPicFileModule;
import com.brivadex.qm.explore.ui.PublishDyActivity;

import dagger.Component;

@Component(modules = {PublishDyModule.class,UploadPicFileModule.class})
public interface PublishDyComponent {
    void inject(PublishDyActivity activity);
}
