package com.brivadex.qm.mvp.login.view;

/**
 * Told when the token check (or the refresh it started) is done.
 */
public interface AccessTokenCheckHandler {
    void onComplete();
}
