/*
 * Supplies Dagger with the LoadMyPhotoDataView given to the constructor through
 * provideGetPhotoView, returning that same stored instance each time.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadMyPhotoDataView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadDyPhotoModule {

    LoadMyPhotoDataView photoDataView;

    public LoadDyPhotoModule(LoadMyPhotoDataView photoDataView) {
        this.photoDataView = photoDataView;
    }

    @Provides
    public LoadMyPhotoDataView provideGetPhotoView(){
        return photoDataView;
    }

}
