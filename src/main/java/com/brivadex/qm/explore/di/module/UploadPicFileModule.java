/*
 * Supplies the GetUploadFileView, a view type from the my package, that was passed to its
 * constructor; each request returns that same instance.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.my.view.GetUploadFileView;

import dagger.Module;
import dagger.Provides;

@Module
public class UploadPicFileModule {
    GetUploadFileView uploadFileView;

    public UploadPicFileModule(GetUploadFileView uploadFileView) {
        this.uploadFileView = uploadFileView;
    }

    @Provides
    public GetUploadFileView provideGetUploadPicFileView() {
        return uploadFileView;
    }

}
