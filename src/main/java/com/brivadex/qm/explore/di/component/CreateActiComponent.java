/*
 * Declares the injector that fills a CreateActiActivity from three modules: the activity-creation
 * view, the book-menu view and the user pay-info view.
 */
package com.brivadex.qm.explore.di.component;

import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.explore.di.module.CreateActiModule;
import com.brivadex.qm.explore.di.module.LoadMenuModule;
import com.brivadex.qm.explore.ui.CreateActiActivity;

import dagger.Component;

@Component(modules = {CreateActiModule.class, LoadMenuModule.class, LoadUserPayInfoModule.class})
public interface CreateActiComponent {
    // Fills the activity's injectable fields, and builds them anew on each call.
    void inject(CreateActiActivity activity);
}
