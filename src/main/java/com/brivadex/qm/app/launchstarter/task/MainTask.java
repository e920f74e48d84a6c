/*
 * Base class for startup tasks that report running on the main thread.
 */
package com.brivadex.qm.app.launchstarter.task;

/**
 * Task in MainThread
 */

public abstract class MainTask extends Task {

    @Override
    public boolean runOnMainThread() {
        return true;
    }

}
