/*
 * Declares one injection entry point that fills a LoginActivity's dependencies.
 */
package com.brivadex.qm.mvp.di.component;

import com.brivadex.qm.mvp.login.LoginActivity;

public interface LoginComponent {
    void inject(LoginActivity activity);
}
