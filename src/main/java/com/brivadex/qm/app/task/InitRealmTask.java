/*
 * Startup task that calls Realm.init with the task's context.
 */
package com.brivadex.qm.app.task;

import com.brivadex.qm.app.launchstarter.task.Task;

import io.realm.Realm;

public class InitRealmTask extends Task {

    @Override
    public void run() {
        Realm.init(mContext);
    }
}
